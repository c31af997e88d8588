/*
 * Shows a borderless, non-cancelable two-button dialog. onCreate attaches the lazily created
 * binding's root, sizes the window to 570 by 402 dp and gives the confirm and cancel buttons
 * ButtonClickListener kinds 0 and 1, which act on the host fragment through the host field.
 */
package app.ui.transfer;

import app.ui.factory.FactoryLambda;

import app.lottie.Dispatcher;

import databinding.FragmentChooseFunctionBinding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import me.jessyan.autosize.utils.AutoSizeUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConnectSuccessDialog extends Dialog {
    public final Dispatcher host;

    public final Lazy binding;

    public ConnectSuccessDialog(Context context, Dispatcher fragmentHost) {
        super(context);
        this.host = fragmentHost;
        // The binding is built on the first getValue and reused afterwards, so all three accesses
        // in onCreate see one view tree.
        this.binding = LazyKt.lazy(new FactoryLambda(this, 13));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Lazy binding = this.binding;
        setContentView(((FragmentChooseFunctionBinding) binding.getValue()).root);
        // Not cancelable, so the back key and outside taps leave it open, and it closes when a
        // button listener calls cancel.
        setCancelable(false);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(AutoSizeUtils.dp2px(this.getContext(), 570.0f), AutoSizeUtils.dp2px(this.getContext(), 402.0f));
        }
        Window dialogWindow2 = this.getWindow();
        if (dialogWindow2 != null) {
            dialogWindow2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        }

        ((FragmentChooseFunctionBinding) binding.getValue()).confirmButton.setOnClickListener(new ButtonClickListener(this, 0));
        ((FragmentChooseFunctionBinding) binding.getValue()).cancelButton.setOnClickListener(new ButtonClickListener(this, 1));
    }
}
