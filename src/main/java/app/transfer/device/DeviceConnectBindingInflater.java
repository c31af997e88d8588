package app.transfer.device;

import databinding.DeviceConnectBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import function.ChannelConsumer;

import v3.g_2;
import v3.h_2;

/**
 * Shared function object that inflates the device-connect binding from a LayoutInflater.
 */
public final class DeviceConnectBindingInflater extends g_2 implements ChannelConsumer {
    public static final DeviceConnectBindingInflater INSTANCE = new DeviceConnectBindingInflater(1, DeviceConnectBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/ActivityDeviceConnectBinding;", 0);

    public DeviceConnectBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object o) {
        LayoutInflater inflater = (LayoutInflater) o;
        h_2.e(inflater, "p0");
        // Inflated without a parent and not attached.
        View view = inflater.inflate(2131492896, null, false);
        // A null root throws; a root that is not a FrameLayout throws ClassCastException.
        if (view != null) {
            return new DeviceConnectBinding((FrameLayout) view);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
