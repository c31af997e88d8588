package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.EventBean;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.net.TransmissionResult;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Locale;

import app.connection2.TransferDataFragmentVM;
import app.connection2.TransferViewModel;
import app.contact.Logger2;
import app.contact.SmsUtil;
import app.transfer.ConnectStateListener;
import app.transfer.TransferDataBindingInflater;
import app.transfer.TransferDataClickListener;
import app.transfer.TransferDataPollLoopKt;
import app.transfer.TransferDataStateCollectorKt;
import app.transfer.TransferItemCompletionHandler;
import app.transfer.ViewModelProviderLazy;
import app.transfer.album.TransferProgressAdapter;
import app.ui.factory.CompatUtils;
import base.BaseFragment;
import databinding.FragmentTransferDataBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import ui.dialog.QrCodeDialog;

/**
 * Transfer progress, on both phones: one row per item type (TransferProgressAdapter over the view
 * model's transferItemList), the overall percentage, a stop button while the transfer runs and a
 * done button once it has ended. The state lives in TransferDataFragmentVM (1 transferring, 2
 * finished, 3 stopped, 4 connection lost); "TransferFileEnd", "TransferFileStop" and
 * "ConnectionLost" end it. While it runs, the counts are polled every 500 ms (TransferDataPollLoop).
 */
public final class TransferDataFragment extends BaseFragment<FragmentTransferDataBinding> {
    public final String tag = "TransferDataFragment";

    public final Lazy transferModelLazy = LazyKt.lazy(new ViewModelProviderLazy(this, 0));

    public final Lazy statusModelLazy = LazyKt.lazy(new ViewModelProviderLazy(this, 1));

    /** The stop-transfer dialog, while shown. */
    public QrCodeDialog dialog;

    public TransferProgressAdapter mAdapter;

    /** Collects the link state and restores the SMS app / stops the cable when the transfer ends. */
    private final ConnectStateListener connectStateListener = new ConnectStateListener(this);

    private final TransferItemCompletionHandler itemCompletionHandler = new TransferItemCompletionHandler(this);

    /** Processed (success + failed) count of each row as last shown. */
    private final ArrayList<Integer> shownCounts = new ArrayList<>();

    public TransferDataFragment() {
        super(TransferDataBindingInflater.inflater);
    }

    public final TransferViewModel getTransferModel() {
        return (TransferViewModel) this.transferModelLazy.getValue();
    }

    public final TransferDataFragmentVM getStatusModel() {
        return (TransferDataFragmentVM) this.statusModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTransferDataBinding binding = this.mBinding;
        this.mAdapter = new TransferProgressAdapter(getTransferModel().transferItemList, getResources());
        this.mAdapter.finished = getStatusModel().transferState != 1;
        this.shownCounts.clear();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(this.mAdapter);
        binding.primaryButton.setOnClickListener(new TransferDataClickListener(this, 2));
        binding.secondaryButton.setOnClickListener(new TransferDataClickListener(this, 0));
        binding.ibBack.setOnClickListener(new TransferDataClickListener(this, 1));
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mBinding != null) {
                    mBinding.ibBack.callOnClick();
                }
            }
        });
        EventBus.getDefault().register(this);
        if (getTransferModel().deviceRole == 2 && !getStatusModel().startAsked) {
            // The old phone's list is in and this screen hears the transfer's end: it may start
            // sending. Asked once per screen, not again when a configuration change remakes the view.
            getStatusModel().startAsked = true;
            getTransferModel().getCommandChannel().send(CompatUtils.messageToBytes(new Message<>("startFileTransfer")));
        }
        updateProgress();
        showState();
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> TransferDataStateCollectorKt.collectTransferConnected(this, continuation));
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> getTransferModel().wifiConnectedFlow.collect(this.connectStateListener, continuation));
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> TransferDataPollLoopKt.pollProgress(this, continuation));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.dialog = null;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(EventBean eventBean) {
        String event = eventBean.getEvent();
        Logger2.log(this.tag, "onEvent: " + event);
        if ("TransferFileEnd".equals(event)) {
            endTransfer(2);
        } else if ("TransferFileStop".equals(event)) {
            endTransfer(3);
        } else if ("ConnectionLost".equals(event)) {
            endTransfer(4);
        } else if ("BackToSendPage".equals(event) && this.mBinding != null) {
            // The other phone left its result screen (its done button): this one goes back as well.
            Navigation.findNavController(this.mBinding.root).popBackStack(getTransferModel().deviceRole == 2 ? 2131296432 : 2131296780, false);
        }
    }

    /** Ends a running transfer with the given state; later end events are ignored. */
    private void endTransfer(int state) {
        TransferDataFragmentVM statusModel = getStatusModel();
        if (statusModel.transferState != 1) {
            return;
        }
        updateProgress();
        statusModel.setTransferState(state);
        if (getTransferModel().deviceRole == 2) {
            // The new phone reports the transfer's end (its log carries the old phone's part too).
            getTransferModel().sendLogToService((state == 2 ? TransmissionResult.SUCCESS : state == 3 ? TransmissionResult.SUSPEND : TransmissionResult.FAILED).name());
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.mAdapter.finished = true;
        this.mAdapter.notifyDataSetChanged();
        showState();
        this.connectStateListener.onReset();
    }

    /**
     * Walks the transfer items: rows whose processed count changed go to TransferItemCompletionHandler,
     * and the overall percentage (processed / total items) is stored and shown.
     */
    public final void updateProgress() {
        ArrayList<TransferItemBean> items = getTransferModel().transferItemList;
        if (this.mAdapter == null) {
            return;
        }
        if (this.shownCounts.size() != items.size()) {
            // The list was replaced (the sender's list arrived): rebind every row.
            this.shownCounts.clear();
            for (TransferItemBean item : items) {
                this.shownCounts.add(item.getTransferSuccessCount() + item.getTransferFailedCount());
            }
            this.mAdapter.notifyDataSetChanged();
        }
        int processed = 0;
        int total = 0;
        for (int i = 0; i < items.size(); i++) {
            TransferItemBean item = items.get(i);
            int count = item.getTransferSuccessCount() + item.getTransferFailedCount();
            processed += count;
            total += item.getTransferCount();
            if (this.shownCounts.get(i) != count) {
                this.shownCounts.set(i, count);
                this.itemCompletionHandler.invoke(i);
            }
        }
        float percent = total == 0 ? 0f : Math.min(100f, processed * 100f / total);
        String percentage = String.format(Locale.ROOT, "%.2f", percent);
        getStatusModel().setPercentage(percentage);
        if (this.mBinding != null) {
            this.mBinding.percentText.setText(percentage + "%");
        }
    }

    /** Shows the running or the ended view for the current state. */
    private void showState() {
        FragmentTransferDataBinding binding = this.mBinding;
        if (binding == null) {
            return;
        }
        int state = getStatusModel().transferState;
        boolean running = state == 1;
        binding.progressLayout.setVisibility(running ? View.VISIBLE : View.GONE);
        binding.resultLayout.setVisibility(running ? View.GONE : View.VISIBLE);
        binding.secondaryButton.setVisibility(running ? View.VISIBLE : View.GONE);
        binding.primaryButton.setVisibility(running ? View.GONE : View.VISIBLE);
        if (running) {
            binding.titleText.setText(com.motorola.lmsaappclient.R.string.transfer_data_running);
            binding.lottieView.playAnimation();
            return;
        }
        binding.lottieView.cancelAnimation();
        int text;
        int icon;
        if (state == 2) {
            text = com.motorola.lmsaappclient.R.string.transfer_data_finished;
            icon = 2131231062;
        } else if (state == 3) {
            text = com.motorola.lmsaappclient.R.string.transfer_data_stopped;
            icon = 2131231027;
        } else {
            text = com.motorola.lmsaappclient.R.string.transfer_data_connection_lost;
            icon = 2131231027;
        }
        binding.titleText.setText(text);
        binding.resultText.setText(text);
        binding.resultIcon.setImageResource(icon);
    }

    /** Gives the default SMS role back if this app took it to import messages. */
    public final void resetDefaultSmsApp() {
        Context context = getActivity() != null ? getActivity() : LmsaApplication.instance;
        if (SmsUtil.isDefaultSmsApp(context)) {
            Logger2.log(this.tag, "resetDefaultSmsApp");
            SmsUtil.resetDefaultSmsApp(context);
        }
    }
}
