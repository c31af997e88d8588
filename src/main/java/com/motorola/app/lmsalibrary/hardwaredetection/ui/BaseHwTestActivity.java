/*
 * Provides one screen shared by many hardware tests. onCreate reads the "test_info" bundle, takes
 * the handler class name from it, and fetches the task of that class from EventBus sticky events,
 * so the task must have posted itself before this screen opens. It then resolves the title and
 * icon, resets the views in initView, wires six buttons, and starts the task. The task drives the
 * screen through showPassStatus, showFailStatus, showRetryButton, setTouchListener and
 * updateTestLists. While resumed, the screen is registered on EventBus, and a sticky String stores
 * that text under the task id in preferences and then closes the screen.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.ui;

import app.hwtest.ui.AutoSizeBaseActivity;
import app.hwtest.ui.BaseHwTestBindingInflater;
import app.hwtest.ui.BaseHwTestClickHandler;
import app.contact.Logger2;
import app.version.FrameStrategy;

import androidx.recyclerview.widget.RecyclerView;

import prefs.PreferenceStore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.motorola.app.lmsalibrary.R;
import com.motorola.app.lmsalibrary.hardwaredetection.task.BluetoothTask;
import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask;
import com.motorola.app.lmsalibrary.hardwaredetection.task.WlanTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callbacks.DialogActionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.AutoSizeConfig;

import com.motorola.app.lmsalibrary.databinding.ActivityBaseHwTestBinding;

import org.greenrobot.eventbus.ThreadMode;

import app.dialog.AlertDialogBuilder;

import touch.DefaultTouchListener;

/**
 * Screen that runs a single hardware test and shows its result.
 */
public final class BaseHwTestActivity extends AutoSizeBaseActivity<ActivityBaseHwTestBinding> {

    /**
     * Resolved from the task title in onCreate, before initView shows it; showFailStatus also puts
     * it into the generic error text.
     */
    public String testName;

    public String testDesc;

    public int testIcon;

    /**
     * Set only when a sticky event of the named class exists; otherwise it stays null and the
     * title lookup in onCreate throws.
     */
    public HwBaseTask taskInstance;

    public final String tag = "BaseHwTestActivity";

    public static final int defaultStatus = 0;

    /**
     * When a result is appended, this list must already hold at least one item, since
     * updateTestLists reads the first item without checking.
     */
    public final ArrayList<String> resultList = new ArrayList<>();

    /**
     * Contents are replaced wholesale by updateTestLists, which then notifies the secondary
     * recycler's adapter if one is attached.
     */
    public final ArrayList<String> secondaryList = new ArrayList<>();

    public final ArrayList<String> primaryList = new ArrayList<>();

    public BaseHwTestActivity() {
        super(BaseHwTestBindingInflater.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing bundle, description or class name throws a NullPointerException from
        // requireNonNull.
        Bundle bundle = intent.getBundleExtra("test_info");
        testDesc = Objects.requireNonNull(Objects.requireNonNull(bundle).getString("test_desc"));
        String handleClass = Objects.requireNonNull(bundle.getString("handlerClassFullName"));
        try {
            // EventBus keeps one sticky event per class, so this returns the latest instance
            // posted under that class; an unknown class name is rethrown unchecked.
            Object bean = EventBus.getDefault().getStickyEvent(Class.forName(handleClass));
            if (bean != null) {
                taskInstance = (HwBaseTask) bean;
            }
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        testName = String.valueOf(FrameStrategy.resolveText(this,
                taskInstance.getTaskTitle()));
        testIcon = FrameStrategy.resolveIcon(this,
                taskInstance.getTestIcon());
        // Must follow the three assignments above, since initView shows testName, testDesc and
        // testIcon.
        initView();


        // All six buttons share one handler class, told apart by the integer passed with this
        // screen.
        getBinding().backButton.setOnClickListener(new BaseHwTestClickHandler(this, 0));
        getBinding().infoButton.setOnClickListener(new BaseHwTestClickHandler(this, 1));
        getBinding().nextButton.setOnClickListener(new BaseHwTestClickHandler(this, 2));
        getBinding().passConfirmButton.setOnClickListener(new BaseHwTestClickHandler(this, 3));
        getBinding().failConfirmButton.setOnClickListener(new BaseHwTestClickHandler(this, 4));
        getBinding().feedbackButton.setOnClickListener(new BaseHwTestClickHandler(this, 5));
        // Started only after the views are reset, so the task's first updates land on a clean
        // screen.
        taskInstance.startTask(this, false);
    }

    public void initView() {

        // Each time the views are reset, the task's detect result is reset to 0 as well.
        taskInstance.setDetectResult(0);
        Logger2.log(tag, "initView: mTaskInstance.lastTestTime "
                + taskInstance.getLastTestTime());

        // An empty last-test time clears the label, rather than showing the prefix alone.
        if (!taskInstance.getLastTestTime().equals("")) {
            getBinding().lastTestTimeText.setText(getString(R.string.ht_last_test) + " "
                    + taskInstance.getLastTestTime());
        } else {
            getBinding().lastTestTimeText.setText("");
        }
        getBinding().progressLayout.setVisibility(View.GONE);
        getBinding().testNameText.setText(testName);
        getBinding().testNameText.setSelected(true);
        getBinding().testDescText.setVisibility(View.VISIBLE);

        getBinding().testDescText.setText(testDesc);
        getBinding().testIconImage.setImageResource(testIcon);


        getBinding().resultLayout.setVisibility(View.GONE);
        getBinding().manualCheckLayout.setVisibility(View.GONE);
        getBinding().tipLayout.setVisibility(View.GONE);
        getBinding().retryButton.setVisibility(View.GONE);
        getBinding().failActionLayout.setVisibility(View.GONE);
        getBinding().nextButton.setVisibility(View.GONE);
        getBinding().statusIconImage.setImageResource(R.drawable.icon_status_normal);
    }

    /**
     * Replaces the primary and secondary lists and appends a result, refreshing the adapters.
     *
     * @param firstData  new content of the primary list.
     * @param twoData    new content of the secondary list.
     * @param singelData item appended to the result list.
     */
    public void updateTestLists(@Nullable List<String> firstData,
                                @Nullable ArrayList<String> twoData, @Nullable String singelData) {
        // Each refresh below is skipped when its recycler has no adapter; the list data is still
        // updated.
        RecyclerView.Adapter adapter;
        if (firstData != null) {
            primaryList.clear();
            primaryList.addAll(firstData);
            adapter = getBinding().primaryRecycler.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (twoData != null) {
            secondaryList.clear();
            secondaryList.addAll(twoData);
            adapter = getBinding().secondaryRecycler.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (singelData != null) {
            // A single "none" placeholder is replaced by the first real result.
            if (Objects.equals(resultList.get(0), "none")) {
                resultList.clear();
                adapter = getBinding().resultRecycler.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemRemoved(0);   // the placeholder's row goes before the result's comes in
                }
            }
            resultList.add(singelData);
            adapter = getBinding().resultRecycler.getAdapter();
            if (adapter != null) {
                adapter.notifyItemInserted(resultList.size() - 1);
            }
        }
    }

    /**
     * A null listener turns long-click off and installs a default listener; any other listener
     * also makes the icon long-clickable.
     */
    public void setTouchListener(@Nullable View.OnTouchListener onTouchListener) {
        if (onTouchListener == null) {
            getBinding().testIconImage.setLongClickable(false);
            getBinding().testIconImage.setOnTouchListener(new DefaultTouchListener(1));
        } else {
            getBinding().testIconImage.setLongClickable(true);
            getBinding().testIconImage.setOnTouchListener(onTouchListener);
        }
    }

    /**
     * Shows the failed state; an empty text falls back to the generic error message.
     *
     * @param statusText text shown as the status.
     */
    public void showFailStatus(@NonNull String statusText) {
        // Hides progress, manual-check, tip, next, description and retry, then shows the result
        // area with the fail icon and the fail actions.
        getBinding().testIconImage.setImageResource(testIcon);
        getBinding().progressLayout.setVisibility(View.GONE);
        getBinding().manualCheckLayout.setVisibility(View.GONE);
        getBinding().tipLayout.setVisibility(View.GONE);
        getBinding().nextButton.setVisibility(View.GONE);
        getBinding().testDescText.setVisibility(View.GONE);
        getBinding().retryButton.setVisibility(View.GONE);
        getBinding().resultLayout.setVisibility(View.VISIBLE);
        if (statusText.length() == 0) {
            getBinding().statusTextView.setText(getString(R.string.ht_status_error, testName));
        } else {
            getBinding().statusTextView.setText(statusText);
        }
        getBinding().statusIconImage.setImageResource(R.drawable.icon_status_fail);
        getBinding().failActionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the result area with the pass text and icon, plus the next button.
     */
    public void showPassStatus() {
        getBinding().testIconImage.setImageResource(testIcon);
        getBinding().progressLayout.setVisibility(View.GONE);
        getBinding().testDescText.setVisibility(View.GONE);
        getBinding().manualCheckLayout.setVisibility(View.GONE);
        getBinding().tipLayout.setVisibility(View.GONE);
        getBinding().retryButton.setVisibility(View.GONE);
        getBinding().resultLayout.setVisibility(View.VISIBLE);

        getBinding().statusTextView.setText(getString(R.string.ht_work_properly));
        getBinding().statusIconImage.setImageResource(R.drawable.icon_status_pass);
        getBinding().nextButton.setVisibility(View.VISIBLE);
    }

    public void showRetryButton() {
        getBinding().retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Acts only on the Bluetooth-enable request of the Bluetooth task. If the user allows it,
        // the task reruns; any other answer shows a fail status with a Bluetooth hint. Other
        // request codes are ignored.
        if (requestCode == BluetoothTask.REQUEST_ENABLE_BT && Objects.equals(taskInstance.getTaskId(), "Bluetooth")) {
            if (resultCode == Activity.RESULT_OK) {
                taskInstance.startTask(this, false);
                return;
            }
            String tip = getString(R.string.ht_bluetooth_check);
            showFailStatus(tip);
        }
    }

    @Override
    public void onBackPressed() {
        // With no next task, the task finishes and the screen goes back; otherwise a yes/no dialog
        // asks to confirm exiting, and its listener handles the answer.
        if (taskInstance.getNextTask() == null) {
            taskInstance.finishTask(this);
            super.onBackPressed();
        } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.listener = new DialogActionListener(this, 12);
            String tip = getString(R.string.ht_exit_full);
            builder.setMessage(tip);
            builder.setConfirmText(getString(R.string.LC_yes)).setCancelText(getString(R.string.LC_no));
            builder.show();
        }

    }

    /**
     * onEventBean.
     *
     * @param s message context.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBean(@NonNull String s) {
        AutoSizeConfig.getInstance().stop(this);
        // The received text is saved under the task id, replacing any earlier value for that task.
        PreferenceStore.prefs.edit().putString(taskInstance.getTaskId(), s).apply();
        AutoSizeConfig.getInstance().restart();
        // Removed so it is not delivered again on the next register call in onResume.
        EventBus.getDefault().removeStickyEvent(String.class);
        // Resets the task status to defaultStatus (0) before finishing the task and closing the
        // screen.
        taskInstance.setDetectTaskStatus(defaultStatus);
        taskInstance.finishTask(this);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering while paused means a String posted sticky in the meantime is held by
        // EventBus and delivered on the register call in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().removeStickyEvent(String.class);
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering delivers any pending sticky String to onEventBean at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Restart the Wi-Fi task once its permission is allowed.
        if (Objects.equals(taskInstance.getTaskId(), "Wi-Fi")) {
            WlanTask wlanTask = (WlanTask) taskInstance;
            if (Boolean.TRUE.equals(wlanTask.isPermissionAllow())) {
                wlanTask.startTask(this, false);
            }
        }
    }
}
