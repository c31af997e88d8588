package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.motorola.lmsaappclient.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Message dialog with a cancel and a confirm button (or only confirm). The buttons call
 * listener.onConfirm / onCancel; without a listener they just close the dialog.
 */
public class AlertDialogBuilder extends Dialog {
    public DialogListener listener;
    private final TextView messageView;
    private final TextView cancelButton;
    private final TextView confirmButton;

    public AlertDialogBuilder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_alert_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(AutoSizeUtils.dp2px(context, 570.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.messageView = findViewById(R.id.alert_message);
        this.cancelButton = findViewById(R.id.alert_cancel);
        this.confirmButton = findViewById(R.id.alert_confirm);
        this.cancelButton.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onCancel(this);
            } else {
                dismiss();
            }
        });
        this.confirmButton.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onConfirm(this);
            } else {
                dismiss();
            }
        });
    }

    public AlertDialogBuilder setMessageText(String text) {
        this.messageView.setText(text);
        return this;
    }

    public AlertDialogBuilder setMessage(String text) {
        return setMessageText(text);
    }

    public AlertDialogBuilder setCancelText(String text) {
        this.cancelButton.setText(text);
        return this;
    }

    public AlertDialogBuilder setConfirmText(String text) {
        this.confirmButton.setText(text);
        return this;
    }

    /** true hides the cancel button. */
    public AlertDialogBuilder setSingleButton(boolean single) {
        this.cancelButton.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }
}
