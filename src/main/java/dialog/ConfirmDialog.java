package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import databinding.DialogConfirmBinding;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Title/content dialog with either one button (setSingleButton(true)) or a cancel/confirm pair.
 * The single button and the confirm button call callback.ok(), the cancel button calls
 * callback.close(); every button closes the dialog first.
 */
public class ConfirmDialog extends Dialog {
    public final DialogCallback callback;

    public final DialogConfirmBinding binding;

    public ConfirmDialog(Context context, DialogCallback callback) {
        super(context);
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogConfirmBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.btnSingle.setOnClickListener(view -> onConfirmClicked());
        binding.btnPositive.setOnClickListener(view -> onConfirmClicked());
        binding.btnNegative.setOnClickListener(view -> {
            dismiss();
            if (this.callback != null) {
                this.callback.close();
            }
        });
        Window window = getWindow();
        if (window != null) {
            // Transparent window: only the layout's own background shows, 570 dp wide.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(AutoSizeUtils.dp2px(context, 570.0f), -2);
        }
    }

    private void onConfirmClicked() {
        dismiss();
        if (callback != null) {
            callback.ok();
        }
    }

    public final void setTitleText(String text) {
        binding.title.setText(text);
    }

    public final void setContentText(String text) {
        binding.content.setText(text);
    }

    /** Text of the confirm button, which is also the single button's text. */
    public final void setConfirmText(String text) {
        binding.btnSingle.setText(text);
        binding.btnPositive.setText(text);
    }

    public final void setCancelText(String text) {
        binding.btnNegative.setText(text);
    }

    /** true shows only the single button; false shows the cancel/confirm pair. */
    public final void setSingleButton(boolean single) {
        binding.btnSingle.setVisibility(single ? View.VISIBLE : View.GONE);
        binding.btnNegative.setVisibility(single ? View.GONE : View.VISIBLE);
        binding.buttonDivider.setVisibility(single ? View.GONE : View.VISIBLE);
        binding.btnPositive.setVisibility(single ? View.GONE : View.VISIBLE);
    }
}
