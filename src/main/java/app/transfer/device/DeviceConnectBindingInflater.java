/*
 * Wraps the binding's inflate step as a one-argument function object shared through INSTANCE.
 * invoke casts its argument to a LayoutInflater, inflates a fixed layout with no parent and hands
 * the root view to DeviceConnectBinding.bind.
 */
package app.transfer.device;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

import databinding.DeviceConnectBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;



public final class DeviceConnectBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final DeviceConnectBindingInflater INSTANCE = new DeviceConnectBindingInflater(1, DeviceConnectBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/ActivityDeviceConnectBinding;", 0);

    public DeviceConnectBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object o) {
        LayoutInflater inflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        View view = inflater.inflate(2131492896, null, false);
        // A null root cannot be bound, so it is reported as a NullPointerException naming rootView
        // instead of being passed to bind.
        if (view != null) {
            return DeviceConnectBinding.bind(view);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
