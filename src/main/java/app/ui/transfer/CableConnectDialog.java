/*
 * Shows a borderless, non-cancelable dialog for the cable connection step. onCreate attaches the
 * lazily created binding's root, sizes the window to 570 by 909 dp and wires the back and settings
 * buttons to CableConnectListener kinds 0 and 1, which reach the host fragment through the host
 * field.
 */
package app.ui.transfer;

import app.ui.factory.FactoryLambda;

import app.lottie.Dispatcher;

import databinding.FragmentOldPhoneTransferDataBinding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import me.jessyan.autosize.utils.AutoSizeUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CableConnectDialog extends Dialog {
    public final Lazy binding;

    public final Dispatcher host;

    public CableConnectDialog(Context context, Dispatcher fragmentHost) {
        super(context);
        this.host = fragmentHost;
        // Lazy creates the binding on the first getValue and returns the same instance afterwards,
        // so every access in onCreate shares one view tree.
        this.binding = LazyKt.lazy(new FactoryLambda(this, 16));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Lazy binding = this.binding;
        setContentView(((FragmentOldPhoneTransferDataBinding) binding.getValue()).root);
        setCancelable(false);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(AutoSizeUtils.dp2px(this.getContext(), 570.0f), AutoSizeUtils.dp2px(this.getContext(), 909.0f));
        }
        Window dialogWindow2 = this.getWindow();
        if (dialogWindow2 != null) {
            // The colour's alpha byte is 00, so the window background is fully transparent and
            // only the layout's own drawing shows.
            dialogWindow2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        }

        ((FragmentOldPhoneTransferDataBinding) binding.getValue()).backButton.setOnClickListener(new CableConnectListener(this, 0));
        ((FragmentOldPhoneTransferDataBinding) binding.getValue()).settingsButton.setOnClickListener(new CableConnectListener(this, 1));
    }
}
