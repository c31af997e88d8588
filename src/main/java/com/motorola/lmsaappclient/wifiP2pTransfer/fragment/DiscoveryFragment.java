/*
 * A screen that scans for nearby peers over Wi-Fi P2P, lists them through a `DeviceFindAdapter`,
 * and moves to the connecting screen once the view model reports a command link. `onViewCreated`
 * builds the adapter and picks the layout by `deviceRole`. Each `onResume` resets the pooled
 * discovery manager (stops discovery, closes the command link, removes any P2P group, restarts
 * discovery and its timer) and launches two collectors. `onPause` cancels those collectors, so
 * each resume/pause pair owns exactly one pair of jobs. State is shared with other screens through
 * `TransferViewModel` and the manager's object pool.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import android.graphics.Color;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.transfer.album.DeviceFindAdapter;
import base.BaseFragment;
import app.command.CommandLink;
import app.util.CommonUtils;
import app.ui.factory.CompatUtils;
import databinding.WifiFragmentBinding;
import org.greenrobot.eventbus.EventBus;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.transfer.ConnectTimeoutCollector;
import app.transfer.DiscoveryBindingInflater;
import app.transfer.DiscoveryCallbacks;
import app.transfer.DiscoveryClickListener;
import app.transfer.DiscoveryFragmentAction;
import app.transfer.DiscoveryFragmentCollectorAKt;
import app.transfer.DiscoveryFragmentCollectorBKt;
import app.ui.transfer.GlobalLayoutTask;
import app.contact.DeviceTypeUtil;
import app.contact.Logger2;
import app.contact.SystemUtil;
import app.connection2.TransferViewModel;
import app.wifi.p2p.ActionResultListener;
import app.wifi.p2p.WifiP2pDiscoveryManager;

import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;
import com.wuyr.pathlayoutmanager.PathLayoutManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import kotlinx.coroutines.Job;

public final class DiscoveryFragment extends BaseFragment {
    /**
     * Created in `onViewCreated`, also handed to `viewModel.chooseFolderSource`, and dropped in
     * `onDestroyView`.
     */
    public DeviceFindAdapter adapter;
    /**
     * Built only in the role-2 branch of `onViewCreated` and set back to null in `onDestroyView`.
     */
    public PathLayoutManager pathLayoutManager;
    public final String tag;
    public final Lazy lazyViewModel = LazyKt.lazy(new DiscoveryFragmentAction(this, 4));
    public final Lazy lazyCache = LazyKt.lazy(new DiscoveryFragmentAction(this, 2));
    /**
     * Set in `onResume`, then cancelled and nulled in `onPause`; nulling them makes a second
     * `onPause` do nothing.
     */
    private Job collectorJobA;
    private Job collectorJobB;

    public DiscoveryFragment() {
        super(DiscoveryBindingInflater.INFLATER);
        this.tag = "DiscoveryFragment";
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) this.lazyViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WifiP2pDiscoveryManager.objectPool.getInstance().connectStatus = 1;
        Logger2.log(this.tag, "onCreate: ");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Logger2.log(this.tag, "onDestroyView");
        this.adapter = null;
        this.pathLayoutManager = null;
        WifiFragmentBinding wifiFragmentBinding = (WifiFragmentBinding) this.mBinding;
        // The binding and its list are null-checked before `removeAllViews`, so a view that was
        // never bound is skipped.
        if (wifiFragmentBinding != null) {
            ViewGroup deviceList = wifiFragmentBinding.deviceList;
            if (deviceList != null) {
                deviceList.removeAllViews();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger2.log(this.tag, "onPause: ");
        ((WifiFragmentBinding) this.mBinding).scanView.stop();
        // While paused, the view model no longer points at this screen's adapter; `onResume` sets
        // it again.
        getViewModel().chooseFolderSource = null;
        EventBus.getDefault().unregister(this);
        if (this.collectorJobA != null) {
            this.collectorJobA.cancel(null);
            this.collectorJobA = null;
        }
        if (this.collectorJobB != null) {
            this.collectorJobB.cancel(null);
            this.collectorJobB = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The static activity reference is null when no `DeviceConnectActivity` is alive, in which
        // case the Wi-Fi state refresh is skipped.
        DeviceConnectActivity deviceConnectActivity = DeviceConnectActivity.instance;
        if (deviceConnectActivity != null) {
            deviceConnectActivity.updateWifiState();
        }
        ((WifiFragmentBinding) this.mBinding).scanView.start();
        Logger2.log(this.tag, "onResume: ");
        TransferViewModel viewModel = getViewModel();
        // A new peer timer (connect timeout / rejection handler) is installed on every resume.
        // onStop clears it only when connectType is 2.
        ConnectTimeoutCollector compositeDelegate = new ConnectTimeoutCollector(this);
        viewModel.setWifiP2pDiscoveryManager(WifiP2pDiscoveryManager.objectPool.getInstance());
        viewModel.getWifiP2pDiscoveryManager().setPeerTimer(compositeDelegate);
        WifiP2pDiscoveryManager.objectPool.getInstance().stopDiscovery();
        // With the flag false, `toConnecting` returns early until a fresh link reports true, so a
        // stale connected state cannot trigger navigation.
        viewModel.commandConnectedFlow.setValue(Boolean.FALSE);
        CommandLink commandLink = viewModel.getCommandChannel();
        if (commandLink != null) {
            commandLink.close();
        }
        WifiP2pDiscoveryManager wifiP2pDiscoveryManager = viewModel.getWifiP2pDiscoveryManager();
        Logger2.log(wifiP2pDiscoveryManager.tag, "startDiscovery: ");
        WifiP2pManager wifiP2pManager = wifiP2pDiscoveryManager.wifiP2pManager;
        // When the manager has a `WifiP2pManager`, any existing P2P group is removed before
        // discovery restarts. `connectedDevice` is cleared either way.
        if (wifiP2pManager != null) {
            wifiP2pManager.removeGroup(wifiP2pDiscoveryManager.channel, new ActionResultListener(wifiP2pDiscoveryManager, 2));
        }
        wifiP2pDiscoveryManager.connectedDevice = null;
        wifiP2pDiscoveryManager.discoverPeers();
        // Discovery is started first and its timer second; both restart on every resume.
        wifiP2pDiscoveryManager.discoverTimer.start();
        // From here on, the view model's `wifiP2pCallback` receives the manager's discovery-state
        // updates.
        viewModel.getWifiP2pDiscoveryManager().discoveryState = viewModel.wifiP2pCallback;
        getViewModel().chooseFolderSource = this.adapter;
        // Throws if the fragment is not attached to an activity.
        requireActivity();
        getResources().getColor(2131100384, null);
        getResources().getColor(2131100384, null);
        getResources();
        ImageButton imageButton = ((WifiFragmentBinding) this.mBinding).ibBack;
        // Converts 50 dp to pixels, rounding half up. At density 2.75: 50 × 2.75 = 137.5, plus 0.5
        // gives 138.0, cast to 138.
        Logger2.setViewSize(imageButton, (int) ((SystemUtil.density * 50.0f) + 0.5f));
        // A new pair of collectors is launched on every resume. Each one suspends below STARTED
        // and is cancelled in onPause.
        this.collectorJobA = LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> DiscoveryFragmentCollectorAKt.collectDiscoveryA(this, continuation));
        this.collectorJobB = LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> DiscoveryFragmentCollectorBKt.collectDiscoveryB(this, continuation));
        // Clears the selection made before the pause; the adapter was built from this same list
        // object in `onViewCreated`.
        getViewModel().selectedItemList.clear();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Only for connect type 2 is the peer timer from `onResume` removed; for other types it
        // stays installed after the screen stops.
        if (getViewModel().connectType == 2) {
            WifiP2pDiscoveryManager.objectPool.getInstance().setPeerTimer(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        try {
            // The adapter is created first so the role-2 branch below can hand it to the view
            // model.
            this.adapter = new DeviceFindAdapter(getViewModel().selectedItemList, new DiscoveryFragmentAction(this, 3));
            Logger2.log(this.tag, "onCreateView: ");
            try {
                // From API 29 the device name comes asynchronously through `requestDeviceInfo` and
                // `DiscoveryCallbacks`. Older devices show `Build.MODEL` directly.
                if (Build.VERSION.SDK_INT >= 29) {
                    WifiP2pDiscoveryManager.objectPool.getInstance().requestDeviceInfo(new DiscoveryCallbacks(this, 0));
                } else {
                    TextView deviceNameText = ((WifiFragmentBinding) this.mBinding).deviceNameText;
                    int defaultValue = DeviceTypeUtil.defaultValue;
                    deviceNameText.setText(Build.MODEL);
                }
            } catch (Exception e) {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                String stackTrace = stringWriter.toString();
                printWriter.close();
                stringWriter.close();
                Logger2.log(this.tag, stackTrace);
                WifiFragmentBinding wifiFragmentBinding = (WifiFragmentBinding) this.mBinding;
                int defaultValue = DeviceTypeUtil.defaultValue;
                wifiFragmentBinding.deviceNameText.setText(Build.MODEL);
            }
            ((WifiFragmentBinding) this.mBinding).linkText.getPaint().setFlags(8);
            // Role 2 gets an unstroked scan view, a visible tip, its own texts and a path layout
            // manager. Every other role gets a stroked scan view, a hidden tip and a different set
            // of texts.
            if (getViewModel().deviceRole == 2) {
                ((WifiFragmentBinding) this.mBinding).scanView.setMIsStroke(false);
                ((WifiFragmentBinding) this.mBinding).scanView.init(false);
                ((WifiFragmentBinding) this.mBinding).titleText.setText(CompatUtils.getStringSafe(2131951728));
                ((WifiFragmentBinding) this.mBinding).subtitleText.setText(CompatUtils.getStringSafe(2131951736));
                ((WifiFragmentBinding) this.mBinding).tipView.setVisibility(View.VISIBLE);
                ((WifiFragmentBinding) this.mBinding).hintText.setText(CompatUtils.getStringSafe(2131951732));
                ((WifiFragmentBinding) this.mBinding).linkText.setText(CompatUtils.getStringSafe(2131951730));
                getViewModel().chooseFolderSource = this.adapter;
                ((WifiFragmentBinding) this.mBinding).deviceList.setAdapter(null);
                ((WifiFragmentBinding) this.mBinding).deviceList.setLayoutManager(null);
                // The manager loops scrolling, lays items out vertically, auto-selects at fraction
                // 0.5 with a 250 ms settling animation, and spaces items 100 apart.
                PathLayoutManager manager = new PathLayoutManager();
                manager.scrollMode = PathLayoutManager.SCROLL_MODE_LOOP;
                manager.autoSelectFraction = 0.5F;
                manager.fixingAnimationDuration = 250L;
                manager.orientation = PathLayoutManager.VERTICAL;
                manager.itemOffset = 100;
                manager.autoSelect = true;
                manager.requestLayout();
                // The device list animates item changes with the default item animator.
                DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
                ((WifiFragmentBinding) this.mBinding).deviceList.setItemAnimator(itemAnimator);
                this.pathLayoutManager = manager;
                ((WifiFragmentBinding) this.mBinding).contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, 2));
            } else {
                ((WifiFragmentBinding) this.mBinding).scanView.setMIsStroke(true);
                ((WifiFragmentBinding) this.mBinding).scanView.setMStrokeColor(Color.parseColor("#FF6EC2ED"));
                ((WifiFragmentBinding) this.mBinding).scanView.init(true);
                ((WifiFragmentBinding) this.mBinding).tipView.setVisibility(View.GONE);
                ((WifiFragmentBinding) this.mBinding).hintText.setText(CompatUtils.getStringSafe(2131951733));
                ((WifiFragmentBinding) this.mBinding).subtitleText.setText(CompatUtils.getStringSafe(2131951737));
                ((WifiFragmentBinding) this.mBinding).titleText.setText(CompatUtils.getStringSafe(2131951729));
                ((WifiFragmentBinding) this.mBinding).linkText.setText(CompatUtils.getStringSafe(2131951731));
            }
            // The back-press handler is bound to the view's lifecycle owner, so it is removed when
            // the view is destroyed.
            CommonUtils.bindLifecycle(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), new DiscoveryCallbacks(this, 1));
            ((WifiFragmentBinding) this.mBinding).ibBack.setOnClickListener(new DiscoveryClickListener(this, 0));
            ((WifiFragmentBinding) this.mBinding).linkText.setOnClickListener(new DiscoveryClickListener(this, 1));
            super.onViewCreated(view, bundle);
        } catch (Throwable throwable) {
            // Any `Throwable`, checked ones included, is rethrown unchanged. `sneakyThrow` always
            // throws, so its return value is never used.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Called for each value of the command-connected flow. When the command link to the peer is
     * up, the flow moves on to the connecting screen, only from this screen.
     */
    public final void toConnecting() {
        WifiFragmentBinding wifiFragmentBinding = (WifiFragmentBinding) this.mBinding;
        // Returns when the flag is false, or when the binding is gone because the view was
        // destroyed.
        if (!((Boolean) getViewModel().commandConnectedFlow.getValue()).booleanValue() || wifiFragmentBinding == null) {
            return;
        }
        Logger2.log(this.tag, "toConnecting");
        NavController navController = Navigation.findNavController(wifiFragmentBinding.getRoot());
        NavDestination destination = navController.getCurrentDestination();
        // Navigates only while the discovery screen is the current destination, so repeated true
        // values, or values arriving after leaving, do not navigate twice.
        if (destination != null && destination.getId() == 2131296537) {
            navController.navigate(2131296434);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is erased at runtime, so a checked exception passes out without a
        // `throws` declaration.
        throw (T) thrown;
    }
}
