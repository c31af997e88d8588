/*
 * Runs the cable connection screen of the transfer flow and reacts to sticky EventBus events
 * posted while the USB link is set up. The fragment registers with EventBus and the view model's
 * USB receiver in onResume, and leaves EventBus in onPause, so events posted while it is paused
 * wait on the bus until the next resume. onResume picks the link text from the view model's
 * deviceRole, the event handler shows or cancels one dialog, and a collector started in
 * onViewCreated runs while the view is started, with startConnect moving on once the link is up.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import core.BackPressHandler;

import databinding.CableConnectBinding;

import base.BaseFragment;

import app.transfer.CableConnectBindingInflater;
import app.transfer.CableConnectClickListener;
import app.transfer.CableConnectCollectorKt;
import app.transfer.CableConnectViewModelProvider;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.EventBean;

import app.connection2.TransferViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.contact.Logger2;
import app.ui.transfer.CableConnectDialog;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CableConnectFragment extends BaseFragment {

    public final String tag = "CableConnectFragment";

    /**
     * Both lazies use the same provider type, told apart by its integer. As the casts in
     * getViewModel and the event handler show, 1 yields this TransferViewModel and 0 yields the
     * CableConnectDialog. Nothing is built until it is first read.
     */
    public final Lazy viewModel = LazyKt.lazy(new CableConnectViewModelProvider(this, 1));

    /**
     * One dialog instance serves the whole fragment: SendDeviceNotAccessory shows it and
     * USB_DEVICE_DETACHED cancels it.
     */
    public final Lazy dialog = LazyKt.lazy(new CableConnectViewModelProvider(this, 0));

    public CableConnectFragment() {
        super(CableConnectBindingInflater.INSTANCE);
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) this.viewModel.getValue();
    }

    /**
     * Sticky delivery means an event posted while this fragment is not registered, for example
     * while it is paused, arrives as soon as onResume registers it. Each handled branch removes
     * its own sticky event so it is not replayed on the next resume. A null or unrecognized event
     * name is ignored and left on the bus.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEventBus(EventBean eventBean) {
        Intrinsics.checkNotNullParameter(eventBean, "eventBean");
        String event = eventBean.getEvent();
        if (event == null) {
            return;
        }
        // The hash only narrows the choice; each branch still confirms with equals, so a different
        // name that shares one of these hashes does nothing and its event stays sticky.
        int hashCode = event.hashCode();
        if (hashCode != -1513735710) {
            if (hashCode != -663014816) {
                if (hashCode != 1446332605) {
                    if (hashCode == 1464628733 && event.equals("PermissionRequestFailed")) {
                        getViewModel().stopConnect();
                        String brand = Build.BRAND;
                        Intrinsics.checkNotNullExpressionValue(brand, "getPhoneBrand()");
                        // Locale.ROOT keeps the upper-casing independent of the device language. A
                        // brand reported as "motorola" becomes "MOTOROLA" and matches even under a
                        // Turkish locale, where upper-casing 'i' by the default locale would give
                        // a different letter.
                        String upperCase = brand.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        // The three listed brands go back to the start of the flow and keep it on
                        // the stack. Any other brand pops to the connect-type screen, and whether
                        // anything was popped is only logged.
                        if (upperCase.equals("LENOVO") || upperCase.equals("MOTOROLA") || upperCase.equals("NEC")) {
                            Navigation.findNavController(((CableConnectBinding) this.mBinding).getRoot()).popBackStack(2131296535, false);
                        } else {
                            CableConnectBinding cableConnectBinding = (CableConnectBinding) this.mBinding;
                            Intrinsics.checkNotNull(cableConnectBinding);
                            ConstraintLayout root = cableConnectBinding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "mBinding!!.root");
                            String str = "pop back " + Navigation.findNavController(root).popBackStack(2131296433, false);
                            Logger2.log(tag, str);
                        }
                        EventBus.getDefault().removeStickyEvent(eventBean);
                        return;
                    }
                    return;
                }
                if (event.equals("SendDeviceNotAccessory")) {
                    // Checking isShowing first means that repeated events leave the one dialog
                    // open instead of calling show again.
                    if (!((CableConnectDialog) this.dialog.getValue()).isShowing()) {
                        ((CableConnectDialog) this.dialog.getValue()).show();
                    }
                    EventBus.getDefault().removeStickyEvent(eventBean);
                    return;
                }
                return;
            }
            if (event.equals("USB_DEVICE_DETACHED")) {
                if (((CableConnectDialog) this.dialog.getValue()).isShowing()) {
                    ((CableConnectDialog) this.dialog.getValue()).cancel();
                }
                EventBus.getDefault().removeStickyEvent(eventBean);
                return;
            }
            return;
        }
        if (event.equals("ReceiveDeviceNotHost")) {
            ((CableConnectBinding) this.mBinding).titleView.setText(getString(2131951683));
            EventBus.getDefault().removeStickyEvent(eventBean);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This matches the register call in onResume. EventBus refuses to register a subscriber
        // twice, so keeping the two calls paired lets the fragment resume again without an error.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // The body is wrapped so that the IOException that StringWriter.close declares can leave
        // through sneakyThrow without being declared. Any throwable from the body, including one
        // from super.onResume, is rethrown unchanged.
        try {
            String value;
            super.onResume();
            Logger2.log(tag, "onResume");
            // Registering here also delivers any sticky EventBean already on the bus, so
            // onEventBus can run before the rest of this method does.
            EventBus.getDefault().register(this);
            ((CableConnectBinding) this.mBinding).linkView.getPaint().setFlags(8);
            CableConnectBinding cableConnectBinding = (CableConnectBinding) this.mBinding;
            Intrinsics.checkNotNull(cableConnectBinding);
            // Only role 2 gets the first text. Every other value, including the 3 that
            // ChooseFunctionFragment sets on its resume, gets the second.
            if (getViewModel().deviceRole == 2) {
                TextView textView = cableConnectBinding.linkView;
                try {
                    // If the lookup throws, the stack trace is logged under the ResourceUtils tag
                    // and the link gets an empty text, so the resume does not fail.
                    value = LmsaApplication.instance.getString(2131951730);
                    Intrinsics.checkNotNullExpressionValue(value, "application.getString(resId)");
                } catch (Exception e) {
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(stringWriter);
                    e.printStackTrace(printWriter);
                    String stringWriter2 = stringWriter.toString();
                    Intrinsics.checkNotNullExpressionValue(stringWriter2, "sw.toString()");
                    printWriter.close();
                    stringWriter.close();
                    Logger2.log("ResourceUtils", "get string error ".concat(stringWriter2));
                    value = "";
                }
                textView.setText(value);
            } else {
                TextView textView2 = cableConnectBinding.linkView;
                try {
                    value = LmsaApplication.instance.getString(2131951731);
                    Intrinsics.checkNotNullExpressionValue(value, "application.getString(resId)");
                } catch (Exception e2) {
                    StringWriter stringWriter3 = new StringWriter();
                    PrintWriter printWriter2 = new PrintWriter(stringWriter3);
                    e2.printStackTrace(printWriter2);
                    String stringWriter4 = stringWriter3.toString();
                    Intrinsics.checkNotNullExpressionValue(stringWriter4, "sw.toString()");
                    printWriter2.close();
                    stringWriter3.close();
                    Logger2.log("ResourceUtils", "get string error ".concat(stringWriter4));
                    value = "";
                }
                textView2.setText(value);
            }
            ((CableConnectBinding) this.mBinding).linkView.setOnClickListener(new CableConnectClickListener(this, 0));
            ((CableConnectBinding) this.mBinding).secondaryButton.setOnClickListener(new CableConnectClickListener(this, 1));
            // The receiver is registered on every resume and is not released in this fragment;
            // ChooseFunctionFragment.onResume makes the matching unregisterUsbReceiver call.
            getViewModel().registerUsbReceiver(requireContext());
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the outer throw only lets this path end without a return.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((CableConnectBinding) this.mBinding).backButton.setOnClickListener(new CableConnectClickListener(this, 2));
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        CommonUtils.bindLifecycle(onBackPressedDispatcher, getViewLifecycleOwner(), new BackPressHandler(this, 10));
        // launchWhenStarted suspends the collector whenever the view drops below STARTED and
        // resumes it on return. The view's lifecycle scope cancels it when the view is destroyed.
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> CableConnectCollectorKt.collectCableConnect(this, continuation));
    }

    /**
     * Called with every value of the view model's USB-connected flow. Once the cable link is up,
     * the flow moves on to the connecting screen; it does so only from this screen, so the value
     * replayed on a later resume does not navigate twice.
     */
    public final void startConnect(boolean isConnected) {
        Logger2.log(tag, "startConnect: " + isConnected);
        CableConnectBinding cableConnectBinding = (CableConnectBinding) this.mBinding;
        // A false value, or a call after the binding is gone, returns without navigating.
        if (!isConnected || cableConnectBinding == null) {
            return;
        }
        NavController navController = Navigation.findNavController(cableConnectBinding.getRoot());
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null && destination.getId() == 2131296388) {
            navController.navigate(2131296434);
        }
    }

    // Rethrows checked exceptions (such as IOException from closing the writer) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
