/*
 * Click handler for the USB-debugging setup screen, with the action code fixed at construction.
 * Action 0 navigates forward to an ID given as a resource constant, and every other code pops the
 * top back-stack entry. Both find the navigation controller through the binding root, so a click
 * after the fragment's view is gone fails the binding null check.
 */
package app.transfer;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import databinding.UsbDebuggingBinding;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.UsbDebuggingSetFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UsbDebuggingClickListener implements View.OnClickListener {
    public final int action;
    public final UsbDebuggingSetFragment fragment;

    public UsbDebuggingClickListener(UsbDebuggingSetFragment usbdebuggingsetfragment, int i) {
        this.action = i;
        this.fragment = usbdebuggingsetfragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                UsbDebuggingSetFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding bindingHolder = fragment.mBinding;
                Intrinsics.checkNotNull(bindingHolder);
                ConstraintLayout constraintLayout = ((UsbDebuggingBinding) bindingHolder).root;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding!!.root");
                // navigate throws IllegalArgumentException if the controller cannot resolve this
                // ID from the current destination.
                Navigation.findNavController(constraintLayout).navigate(2131296388);
                return;
            default:
                UsbDebuggingSetFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                ViewBinding bindingHolder2 = fragment2.mBinding;
                Intrinsics.checkNotNull(bindingHolder2);
                ConstraintLayout constraintLayout2 = ((UsbDebuggingBinding) bindingHolder2).root;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mBinding!!.root");
                // popBackStack with no arguments removes only the top entry; it returns false when
                // there is nothing to pop, and that result is ignored here.
                Navigation.findNavController(constraintLayout2).popBackStack();
                return;
        }
    }
}
