/*
 * Runs the connection-success screen, which moves the flow on once the other phone is ready. While
 * the fragment is registered with EventBus, from onResume to onPause, it handles three sticky
 * events. FILE_CLIENT_CONNECT_SUCCESS waits on a background thread for the view model's
 * fileChannel and then follows the action to the connecting fragment. REQUEST_FILE_CLIENT_CONNECT
 * resets the byte counter and the device list and connects a Netty client on the given port, and
 * START_TRANSFER_CABLE resets the counter and starts a status collector, both on IO.
 * runTransferDataService pops back when the connected flow is false, and showConnectSuccessTask
 * navigates only while the current destination still matches.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import com.motorola.lmsaappclient.R;

import core.BackPressHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import databinding.ConnectSuccessBinding;

import app.contact.Logger2;

import base.BaseFragment;

import app.transfer.ConnectSuccessClickListener;
import app.transfer.ConnectSuccessBindingInflater;
import app.transfer.NettyClientConnectTaskKt;
import app.transfer.ConnectSuccessStatusCollectorKt;
import app.transfer.ConnectSuccessWaitCollectorKt;
import app.transfer.ConnectSuccessInitializer;

import androidx.activity.OnBackPressedDispatcher;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.wifi.p2p.WifiP2pDiscoveryManager;

import com.motorola.lmsaappclient.bean.EventBean;

import app.connection2.TransferViewModel;

import app.fileexport.FileImport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import app.util.CommonUtils;

import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.ThreadMode;

public final class ConnectSuccessFragment extends BaseFragment {

    public final String tag = "ConnectSuccessFragment";

    public final Lazy viewModel = LazyKt.lazy(new ConnectSuccessInitializer(this, 1));

    public final Lazy initializer = LazyKt.lazy(new ConnectSuccessInitializer(this, 0));

    public ConnectSuccessFragment() {
        super(ConnectSuccessBindingInflater.inflater);
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // For connect type 2, the pooled discovery manager's receiver is unregistered once, when
        // the fragment is created.
        if (getViewModel().connectType == 2) {
            WifiP2pDiscoveryManager.objectPool.getInstance().unRegisterReceiver();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEventBus(EventBean eventBean) throws InterruptedException {
        Intrinsics.checkNotNullParameter(eventBean, "eventBean");
        // This clears every sticky event on the bus, not only the one delivered, and it does so
        // before the name is checked, so even a null or unrecognized event empties the sticky
        // store.
        EventBus.getDefault().removeAllStickyEvents();
        String event = eventBean.getEvent();
        if (event == null) {
            return;
        }
        int hashCode = event.hashCode();
        if (hashCode == -1587160291) {
            if (event.equals("FILE_CLIENT_CONNECT_SUCCESS")) {
                Logger2.log(this.tag, "onEventBus: FILE_CLIENT_CONNECT_SUCCESS");
                ConnectSuccessBinding connectSuccessBinding = (ConnectSuccessBinding) this.mBinding;
                Intrinsics.checkNotNull(connectSuccessBinding);
                ConstraintLayout root = connectSuccessBinding.getRoot();
                // The wait runs on its own thread so the main-thread handler returns at once. The
                // thread checks fileChannel every 200 ms and, if it is interrupted, ends without
                // navigating.
                new Thread(() -> {
                    // Wait until the file channel has been set up before moving on.
                    try {
                        while (getViewModel().fileChannel == null) {
                            Thread.sleep(200L);
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                    // The navigation is posted to the root view captured when the event arrived,
                    // so it runs on the main thread against that view.
                    root.post(() -> Navigation.findNavController(root).navigate(R.id.action_connectSuccessFragment_to_connectingFragment));
                }).start();
                return;
            }
            return;
        }
        if (hashCode == -1261539415) {
            if (event.equals("REQUEST_FILE_CLIENT_CONNECT")) {
                Logger2.log(this.tag, "onEventBus: START_FILE_TRANSFER");
                // A missing transferFilePort extra gives port 0.
                int intExtra = eventBean.getIntent().getIntExtra("transferFilePort", 0);
                FileImport.bytesWritten = 0L;
                // Clearing the list stops devices from an earlier connection being mixed into this
                // one.
                getViewModel().deviceInfoList.clear();
                // The job runs in a new scope on the IO dispatcher that is tied to no lifecycle,
                // so it keeps running after this fragment's view is gone.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NettyClientConnectTaskKt.connectNettyClient(this, intExtra, continuation));
                return;
            }
            return;
        }
        if (hashCode == -611960730 && event.equals("START_TRANSFER_CABLE")) {
            Logger2.log(this.tag, "onEventBus: START_TRANSFER_CABLE");
            FileImport.bytesWritten = 0L;
            // The cable path resets the same byte counter but leaves deviceInfoList as it is.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConnectSuccessStatusCollectorKt.collectConnectSuccessStatus(this, continuation));
        }
    }

    /**
     * Called for each value of the connected flow. Both ways wait here for the old phone: over
     * Wi-Fi for its file link (REQUEST_FILE_CLIENT_CONNECT), over the cable for its list
     * (START_TRANSFER_CABLE); each starts the transfer service and then shows the transfer screen.
     * Without the link (the cable's ends with its transfer) there is nothing to wait for: back to
     * the start.
     */
    public final void runTransferDataService() {
        Logger2.log(this.tag, "runTransferDataService: connected " + getViewModel().wifiConnectedFlow.getValue());
        // When the flow holds true, this method only logs; it pops back only on false, and only
        // while a binding exists.
        if (!((Boolean) getViewModel().wifiConnectedFlow.getValue()) && this.mBinding != null) {
            Navigation.findNavController(((ConnectSuccessBinding) this.mBinding).getRoot()).popBackStack(2131296535, false);
        }
    }

    /**
     * Runs on the main thread once the transfer service is up: moves on to the transfer progress
     * screen.
     */
    public final void showConnectSuccessTask() {
        ConnectSuccessBinding connectSuccessBinding = (ConnectSuccessBinding) this.mBinding;
        if (connectSuccessBinding == null) {
            return;
        }
        NavController navController = Navigation.findNavController(connectSuccessBinding.getRoot());
        NavDestination destination = navController.getCurrentDestination();
        // The destination check means that a call arriving after the screen has already moved on
        // does nothing.
        if (destination != null && destination.getId() == 2131296432) {
            navController.navigate(2131297025);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This matches the register call in onResume. Sticky events posted while the fragment is
        // paused stay on the bus until the next resume, unless another handler removes them first.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        requireActivity();
        getResources().getColor(2131100384, null);
        getResources().getColor(2131100384, null);
        getResources();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Logger2.log(this.tag, "onViewCreated: ");
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        CommonUtils.bindLifecycle(onBackPressedDispatcher, getViewLifecycleOwner(), new BackPressHandler(this, 13));
        ((ConnectSuccessBinding) this.mBinding).primaryButton.setOnClickListener(new ConnectSuccessClickListener(this, 0));
        ((ConnectSuccessBinding) this.mBinding).secondaryButton.setOnClickListener(new ConnectSuccessClickListener(this, 1));
        // One collector is launched per view, and it runs only while the fragment is started.
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> ConnectSuccessWaitCollectorKt.waitForConnectSuccess(this, continuation));
        super.onViewCreated(view, bundle);
    }
}
