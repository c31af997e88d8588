package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.motorola.lmsaappclient.R;

/**
 * View binding of DeviceOrCPUInfoActivity (layout home_device_info): a title, a back button and
 * seven label/value rows, whose texts depend on the mode (device or CPU).
 */
public final class DeviceInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final ImageView backButton;
    public final TextView modelOrProcessorLabel, modelOrProcessorValue;
    public final TextView batteryOrHardwareLabel, batteryOrHardwareValue;
    public final TextView androidVersionOrMaxFrequencyLabel, androidVersionOrMaxFrequencyValue;
    public final TextView rootOrMinFrequencyLabel, rootOrMinFrequencyValue;
    public final TextView sensorOrCurrentFrequencyLabel, sensorOrCurrentFrequencyValue;
    public final TextView currentVersionOrRamLabel, currentVersionOrRamValue;
    public final TextView upTimeOrRomLabel, upTimeOrRomValue;

    private DeviceInfoBinding(LinearLayout root) {
        this.root = root;
        this.titleText = HomepageBinding.need(root, R.id.device_info_title);
        this.backButton = HomepageBinding.need(root, R.id.device_info_back);
        this.modelOrProcessorLabel = HomepageBinding.need(root, R.id.device_info_label_1);
        this.modelOrProcessorValue = HomepageBinding.need(root, R.id.device_info_value_1);
        this.batteryOrHardwareLabel = HomepageBinding.need(root, R.id.device_info_label_2);
        this.batteryOrHardwareValue = HomepageBinding.need(root, R.id.device_info_value_2);
        this.androidVersionOrMaxFrequencyLabel = HomepageBinding.need(root, R.id.device_info_label_3);
        this.androidVersionOrMaxFrequencyValue = HomepageBinding.need(root, R.id.device_info_value_3);
        this.rootOrMinFrequencyLabel = HomepageBinding.need(root, R.id.device_info_label_4);
        this.rootOrMinFrequencyValue = HomepageBinding.need(root, R.id.device_info_value_4);
        this.sensorOrCurrentFrequencyLabel = HomepageBinding.need(root, R.id.device_info_label_5);
        this.sensorOrCurrentFrequencyValue = HomepageBinding.need(root, R.id.device_info_value_5);
        this.currentVersionOrRamLabel = HomepageBinding.need(root, R.id.device_info_label_6);
        this.currentVersionOrRamValue = HomepageBinding.need(root, R.id.device_info_value_6);
        this.upTimeOrRomLabel = HomepageBinding.need(root, R.id.device_info_label_7);
        this.upTimeOrRomValue = HomepageBinding.need(root, R.id.device_info_value_7);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DeviceInfoBinding inflate(LayoutInflater inflater) {
        return new DeviceInfoBinding((LinearLayout) inflater.inflate(R.layout.home_device_info, (ViewGroup) null, false));
    }
}
