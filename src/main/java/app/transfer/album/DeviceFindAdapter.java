/*
 * Lists discovered Wi‑Fi Direct peers, one row per DeviceBean, each showing the device name. Each
 * row's container gets a fixed height and a DeviceClickListener that starts the connection. The
 * static clickEnabled flag, true when the class loads, is read and cleared by that listener to
 * throttle taps across all rows.
 */
package app.transfer.album;

import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.RecyclerView;
import recycler.TransferSession;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contact.Logger2;
import app.contact.SystemUtil;
import app.transfer.DiscoveryFragmentAction;

import com.motorola.lmsaappclient.wifiP2pTransfer.bean.DeviceBean;


import java.util.ArrayList;
import java.util.List;

public final class DeviceFindAdapter extends TransferSession {
    public final List devices;
    public final String logTag;
    /**
     * Invoked by DeviceClickListener on the first accepted tap, before the connection is
     * attempted.
     */
    public final Function0 callback;
    public static boolean clickEnabled;
    public static final ArrayList foundDevices = new ArrayList();

    static {
        clickEnabled = true;
    }

    public DeviceFindAdapter(ArrayList data, DiscoveryFragmentAction callback) {
        this.devices = data;
        this.callback = callback;
        this.logTag = "DeviceFindAdapter";
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
        TextView deviceText = deviceHolder.nameText;
        String deviceName = ((DeviceBean) devices.get(pos)).getDeviceInfo().deviceName;
        deviceText.setText(deviceName);
        // A new listener is made on each bind and captures the position, so it must be rebound if
        // the list order changes.
        deviceHolder.container.setOnClickListener(new DeviceClickListener(this, pos));
        LinearLayout container = deviceHolder.container;
        // 50dp in pixels
        int height = (int) (50.0f * SystemUtil.density + 0.5f);
        Logger2.setViewHeight(container, height);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492984, parent, false);
        Logger2.log(this.logTag, "onCreateViewHolder: ");
        return new DeviceViewHolder(view);
    }
}
