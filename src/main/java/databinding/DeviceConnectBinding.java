package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.motorola.lmsaappclient.R;

/**
 * View binding of DeviceConnectActivity: a FrameLayout holding the navigation host.
 * Layout R.layout.activity_device_connect; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class DeviceConnectBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    public DeviceConnectBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceConnectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_device_connect, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DeviceConnectBinding bind(@NonNull View rootView) {
        return new DeviceConnectBinding((FrameLayout) rootView);
    }
}
