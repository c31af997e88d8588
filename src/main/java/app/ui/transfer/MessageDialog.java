/*
 * Shows a borderless, non-cancelable message dialog 570 dp wide with a caller-chosen height. The
 * binding is created lazily and setMessage writes into its text view. onCreate attaches the same
 * binding's root, sizes the window and gives the action button DialogClickListener kind 6.
 */
package app.ui.transfer;

import databinding.FragmentChooseBrandBinding;

import app.ui.factory.FactoryLambda;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import ui.dialog.DialogClickListener;

import me.jessyan.autosize.utils.AutoSizeUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class MessageDialog extends Dialog {
    public final Function0 listener;

    /**
     * Height in dp, converted to pixels for this context in onCreate, so 300f becomes 300 dp at
     * the screen's density.
     */
    public final float dialogHeight;

    public final Lazy binding;

    public MessageDialog(Context context, float dialogHeight, final Function0 listener) {
        super(context);
        this.listener = listener;
        this.dialogHeight = dialogHeight;
        this.binding = LazyKt.lazy(new FactoryLambda(this, 11));
    }

    /**
     * Shares the Lazy with onCreate, so calling this before show creates the binding early, and
     * onCreate then attaches that same view with the text already set.
     */
    public final void setMessage(String text) {
        ((FragmentChooseBrandBinding) binding.getValue()).messageText.setText(text);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Lazy binding = this.binding;
        setContentView(((FragmentChooseBrandBinding) binding.getValue()).root);
        setCancelable(false);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(AutoSizeUtils.dp2px(getContext(), 570.0f),
                    AutoSizeUtils.dp2px(getContext(), dialogHeight));
        }
        Window dialogWindow2 = getWindow();
        if (dialogWindow2 != null) {
            dialogWindow2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        }

        ((FragmentChooseBrandBinding) binding.getValue()).actionButton.setOnClickListener(new DialogClickListener(this, 6));
    }
}
