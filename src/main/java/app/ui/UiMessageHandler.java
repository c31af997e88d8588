/*
 * Runs one of eight unrelated UI routines on its looper, chosen by the mode fixed at construction
 * and applied to the object held in target. Modes 0 to 6 cover the app-info and media reload,
 * scrolling the hardware-detection screen back, routing FlashActivity by privacy consent, the
 * homepage connection status, the screen-record label, dialog button and dismiss dispatch, and the
 * backlight test; any other mode runs the display color test. Mode 3 is a small state machine:
 * each status message cancels timers left by the previous one and may post a delayed follow-up
 * status back to this handler, so timeouts chain through handleMessage.
 */
package app.ui;

import databinding.HomepageBinding;

import com.motorola.lmsaappclient.databinding.ActivityHardwareTestBinding;

import app.ui2.HomepageClickListener;
import app.ui2.HideOnAnimationEndListener;

import app.contact.VideoMediaUtil;
import app.contact.Logger2;
import app.contact.AppInfoStore;

import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.widget.NestedScrollView;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwBacklightTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwDisplayTestActivity;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.bean.EventBean;
import com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity;
import com.motorola.lmsaappclient.service.SocketService;
import com.motorola.lmsaappclient.ui.FlashActivity;
import com.motorola.lmsaappclient.ui.HomepageActivity;
import com.motorola.lmsaappclient.ui.PrivacyPolicyActivity;
import com.motorola.lmsaappclient.ui.ScreenRecordActivity;

import app.resources.StringResources;

import viewpager.PagerWrapper;

import callbacks.DialogActionListener;

import app.dialog.AlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

import app.util.DataUtils;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.AutoSizeConfig;

public final class UiMessageHandler extends Handler {
    /**
     * Fixed per instance; it selects the switch branch in handleMessage, and values outside 0 to 6
     * fall to the display-test branch.
     */
    public final int mode;
    /**
     * Cast to a different type in each mode: LmsaApplication, HomePageHwDetectionActivity,
     * FlashActivity, HomepageActivity, ScreenRecordActivity, a WeakReference to a dialog,
     * HwBacklightTestActivity or HwDisplayTestActivity; a wrong type fails with ClassCastException
     * when a message reaches the cast.
     */
    public Object target;

    /**
     * Mode 5 leaves target null and binds to the calling thread's looper, so target must be set to
     * a WeakReference before a button message (what -3, -2 or -1) arrives; a what 1 dismiss
     * message does not touch target.
     */
    public UiMessageHandler() {
        this.mode = 5;
    }

    /**
     * Mode 4 runs on the supplied looper, so label updates happen on whichever thread owns it.
     */
    public UiMessageHandler(ScreenRecordActivity screenRecordActivity, Looper looper) {
        super(looper);
        this.mode = 4;
        this.target = screenRecordActivity;
    }

    /**
     * Used for the remaining modes; the handler binds to the calling thread's looper.
     */
    public UiMessageHandler(ContextWrapper contextWrapper, int mode) {
        this.mode = mode;
        this.target = contextWrapper;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                // Only what 1 does anything: the cached AppInfoStore list is emptied first, then
                // loadMediaData runs.
                int what = message.what;
                if (what == 1) {
                    Logger2.info("LmsaApplication", "GET_ALL_APP_INFO");
                    AppInfoStore.appInfos.clear();
                    ((LmsaApplication) this.target).getClass();
                    VideoMediaUtil.loadMediaData();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(message, "msg");
                int scrollWhat = message.what;
                // Only what 1 acts, and only when scrollY is at most 0; both inner branches
                // smooth-scroll by the negated offsets, e.g. scrollX 0 and scrollY -12 scroll by
                // (0, 12) back to the origin, while a positive scrollY leaves the view where it
                // is.
                if (scrollWhat == 1) {
                    HomePageHwDetectionActivity homePageHwDetectionActivity = (HomePageHwDetectionActivity) this.target;
                    Logger2.debug(homePageHwDetectionActivity.logTag, "handleMessage: scrollY " + ((ActivityHardwareTestBinding) homePageHwDetectionActivity.getBinding()) + ".scrollView.scrollY  iconHeight  0 ");
                    if (((ActivityHardwareTestBinding) homePageHwDetectionActivity.getBinding()).scrollView.getScrollY() <= 0) {
                        if (((ActivityHardwareTestBinding) homePageHwDetectionActivity.getBinding()).scrollView.getScrollY() > 0) {
                            NestedScrollView nestedScrollView = ((ActivityHardwareTestBinding) homePageHwDetectionActivity.getBinding()).scrollView;
                            nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY());
                            return;
                        } else {
                            NestedScrollView nestedScrollView2 = ((ActivityHardwareTestBinding) homePageHwDetectionActivity.getBinding()).scrollView;
                            nestedScrollView2.smoothScrollBy(0 - nestedScrollView2.getScrollX(), 0 - nestedScrollView2.getScrollY());
                            return;
                        }
                    }
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(message, "msg");
                // Both outcomes finish FlashActivity right after starting the next screen, so it
                // leaves the back stack; a missing privacyAgreement preference counts as not
                // agreed and leads to PrivacyPolicyActivity.
                if (message.what == 1) {
                    PreferenceStore.prefs.getBoolean("privacyAgreement", false);
                    if (PreferenceStore.prefs.getBoolean("privacyAgreement", false)) {
                        FlashActivity flashActivity = (FlashActivity) this.target;
                        flashActivity.startActivity(new Intent(flashActivity, HomepageActivity.class));
                        flashActivity.finish();
                        return;
                    }
                    FlashActivity flashActivity2 = (FlashActivity) this.target;
                    flashActivity2.startActivity(new Intent(flashActivity2, PrivacyPolicyActivity.class));
                    flashActivity2.finish();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(message, "msg");
                // arg1 carries the status and arg2 a reason code that only status 7 reads; the
                // delayed messages posted below leave what at 0 and put this handler in obj, which
                // is exactly what removeMessages(0, this) matches.
                int status = message.arg1;
                int reason = message.arg2;
                int state;
                // Timeout and reset messages are ignored while disconnected, connected or failed
                if ((status == 6 || status == 7) && ((state = HomepageActivity.connectState) == 0 || state == 4 || state == 2)) {
                    // Returning before removeMessages also leaves any pending fallback from the
                    // current state in place.
                    return;
                }
                // A new status takes back the timeouts and fallbacks that an earlier one left pending.
                removeMessages(0, this);
                // connectState is updated before the UI so the ignore check on the next message
                // sees this status; a status outside 0 to 4, 6 and 7, such as 5, still gets here
                // but matches no branch, leaving only the log line and the resets below.
                HomepageActivity.connectState = status;
                HomepageActivity homepageActivity = (HomepageActivity) this.target;
                Logger2.debug(homepageActivity.logTag, "Set connection status on UI[Status:" + status + "]");
                ((HomepageBinding) homepageActivity.getBinding()).statusIcon.setVisibility(4);
                // Window flag 128 is cleared for every status, and only statuses 2 and 4 add it
                // back, so it stays set only while one of them is the latest status.
                homepageActivity.getWindow().clearFlags(128);
                // The nested checks map each status to its branch: status 0 is the outermost else,
                // then 1, 2, 3, 4, 6 and 7 going inward.
                if (status != 0) {
                    if (status != 1) {
                        if (status != 2) {
                            if (status != 3) {
                                if (status != 4) {
                                    if (status != 6) {
                                        // Example: status 1 posts 7 with reason 194, and if
                                        // nothing newer arrives within twenty seconds this branch
                                        // toasts the timeout, restarts the connect thread when a
                                        // service is bound and posts status 0 for three seconds
                                        // later; a status 2 arriving within those three seconds
                                        // removes that 0.
                                        if (status == 7) {
                                            Message message2 = new Message();
                                            message2.arg1 = 0;
                                            message2.arg2 = 0;
                                            message2.obj = this;
                                            // Falls back to status 0 after 3 seconds unless a newer
                                            // status (the retry's) comes first.
                                            sendMessageDelayed(message2, 3000L);
                                            // Without a bound service, the retry and the
                                            // serviceReady update are skipped, but the status
                                            // icon, any toast and the fallback to status 0 still
                                            // happen.
                                            SocketService socketService = homepageActivity.boundService;
                                            if (socketService != null) {
                                                socketService.startConnectThread();
                                                HomepageActivity.serviceReady = true;
                                            }
                                            ((HomepageBinding) homepageActivity.getBinding()).statusIcon.setVisibility(0);
                                            ((HomepageBinding) homepageActivity.getBinding()).statusIcon.setImageResource(2131231175);
                                            if (reason == 194) {
                                                // Size adaptation is stopped for this activity while
                                                // the toast is shown and restarted right after; the
                                                // same pair wraps the 1116 toast below.
                                                AutoSizeConfig.getInstance().stop(homepageActivity);
                                                String string = homepageActivity.getString(R.string.h_connect_timeout);
                                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.h_connect_timeout)");
                                                homepageActivity.showToast(string);
                                                AutoSizeConfig.getInstance().restart();
                                            }
                                            // Reasons other than 194 and 1116 show no toast, and
                                            // since the two checks test one value, at most one of
                                            // them fires.
                                            if (reason == 1116) {
                                                AutoSizeConfig.getInstance().stop(homepageActivity);
                                                String string2 = homepageActivity.getString(R.string.h_connect_unable);
                                                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.h_connect_unable)");
                                                homepageActivity.showToast(string2);
                                                AutoSizeConfig.getInstance().restart();
                                            }
                                        }
                                    } else {
                                        // Status 6, which status 3 posts after twenty seconds
                                        // without a newer status, shows the status icon and falls
                                        // back to status 0 three seconds later.
                                        Message message3 = new Message();
                                        message3.arg1 = 0;
                                        message3.arg2 = 0;
                                        message3.obj = this;
                                        sendMessageDelayed(message3, 3000L);
                                        ((HomepageBinding) homepageActivity.getBinding()).statusIcon.setVisibility(0);
                                        ((HomepageBinding) homepageActivity.getBinding()).statusIcon.setImageResource(2131231165);
                                    }
                                } else {
                                    // Status 4 adds the flag back, dims contentOverlay to 0.38
                                    // alpha and reveals retryLayout only when its visibility is 8,
                                    // without the fade-in that statuses 1 and 3 play; it schedules
                                    // no follow-up status.
                                    homepageActivity.getWindow().addFlags(128);
                                    ((HomepageBinding) homepageActivity.getBinding()).contentOverlay.setAlpha(0.38f);
                                    EventBus.getDefault().removeStickyEvent(EventBean.class);
                                    ((HomepageBinding) homepageActivity.getBinding()).statusIcon.setVisibility(0);
                                    ((HomepageBinding) homepageActivity.getBinding()).statusIcon.setImageResource(2131231165);
                                    ((HomepageBinding) homepageActivity.getBinding()).hintIcon.setImageResource(2131231165);
                                    if (((HomepageBinding) homepageActivity.getBinding()).retryLayout.getVisibility() == 8) {
                                        ((HomepageBinding) homepageActivity.getBinding()).retryLayout.setVisibility(0);
                                    }
                                    ((HomepageBinding) homepageActivity.getBinding()).statusText.setText(homepageActivity.getString(2131951772));
                                    ((HomepageBinding) homepageActivity.getBinding()).footerView.setVisibility(8);
                                }
                            } else {
                                // Status 3 schedules status 6 after 20 seconds; a newer status
                                // takes it back.
                                Message message4 = new Message();
                                message4.arg1 = 6;
                                message4.arg2 = 0;
                                message4.obj = this;
                                ((HomepageBinding) homepageActivity.getBinding()).contentOverlay.setAlpha(0.38f);
                                sendMessageDelayed(message4, 20000L);
                                EventBus.getDefault().removeStickyEvent(EventBean.class);
                                ((HomepageBinding) homepageActivity.getBinding()).retryLayout.setVisibility(0);
                                ((HomepageBinding) homepageActivity.getBinding()).retryLayout.startAnimation(AnimationUtils.loadAnimation(homepageActivity, R.anim.home_status_fade_in));
                                ((HomepageBinding) homepageActivity.getBinding()).hintIcon.setImageResource(2131231094);
                                ((HomepageBinding) homepageActivity.getBinding()).statusText.setText(homepageActivity.getString(2131951773));
                                ((HomepageBinding) homepageActivity.getBinding()).disconnectedView.setVisibility(8);
                                ((HomepageBinding) homepageActivity.getBinding()).footerView.setVisibility(8);
                            }
                        } else {
                            // Status 2 shows the footer, routes retryLayout clicks to
                            // HomepageClickListener mode 1 and sets serviceReady false; it posts
                            // no follow-up, so the next status has to be sent from elsewhere.
                            homepageActivity.getWindow().addFlags(128);
                            EventBus.getDefault().removeStickyEvent(EventBean.class);
                            ((HomepageBinding) homepageActivity.getBinding()).statusIcon.setVisibility(0);
                            ((HomepageBinding) homepageActivity.getBinding()).hintIcon.setImageResource(2131231175);
                            ((HomepageBinding) homepageActivity.getBinding()).statusText.setText(homepageActivity.getString(2131951774));
                            ((HomepageBinding) homepageActivity.getBinding()).footerView.setVisibility(0);
                            ((HomepageBinding) homepageActivity.getBinding()).statusIcon.setImageResource(2131231175);
                            ((HomepageBinding) homepageActivity.getBinding()).retryLayout.setOnClickListener(new HomepageClickListener(homepageActivity, 1));
                            HomepageActivity.serviceReady = false;
                        }
                    } else {
                        // Status 1 schedules status 7 with reason 194 after 20 seconds, which
                        // shows the connect-timeout toast unless a newer status takes it back.
                        Message message5 = new Message();
                        message5.arg1 = 7;
                        message5.arg2 = 194;
                        message5.obj = this;
                        sendMessageDelayed(message5, 20000L);
                        ((HomepageBinding) homepageActivity.getBinding()).contentOverlay.setAlpha(0.38f);
                        EventBus.getDefault().removeStickyEvent(EventBean.class);
                        ((HomepageBinding) homepageActivity.getBinding()).retryLayout.setVisibility(0);
                        ((HomepageBinding) homepageActivity.getBinding()).retryLayout.startAnimation(AnimationUtils.loadAnimation(homepageActivity, R.anim.home_status_fade_in));
                        ((HomepageBinding) homepageActivity.getBinding()).hintIcon.setImageResource(2131231094);
                        ((HomepageBinding) homepageActivity.getBinding()).statusText.setText(homepageActivity.getString(2131951773));
                        ((HomepageBinding) homepageActivity.getBinding()).footerView.setVisibility(8);
                        ((HomepageBinding) homepageActivity.getBinding()).disconnectedView.setVisibility(8);
                    }
                } else {
                    // Status 0 fades retryLayout out only if it is currently visible, with
                    // HideOnAnimationEndListener handling the end of the animation; it then shows
                    // disconnectedView, wires reconnectButton to HomepageClickListener mode 2,
                    // drops the retryLayout click listener and restores overlay alpha to 1.
                    Logger2.info("lmsa", "setDisconnected:" + reason);
                    if (((HomepageBinding) homepageActivity.getBinding()).retryLayout.getVisibility() == 0) {
                        Animation loadAnimation = AnimationUtils.loadAnimation(homepageActivity, R.anim.home_status_fade_out);
                        loadAnimation.setAnimationListener(new HideOnAnimationEndListener(homepageActivity));
                        ((HomepageBinding) homepageActivity.getBinding()).retryLayout.startAnimation(loadAnimation);
                    }
                    ((HomepageBinding) homepageActivity.getBinding()).disconnectedView.setVisibility(0);
                    ((HomepageBinding) homepageActivity.getBinding()).reconnectButton.setOnClickListener(new HomepageClickListener(homepageActivity, 2));
                    ((HomepageBinding) homepageActivity.getBinding()).retryLayout.setOnClickListener(null);
                    ((HomepageBinding) homepageActivity.getBinding()).contentOverlay.setAlpha(1.0f);
                }
                return;
            case 4:
                // The message's what is the recording status code, and DataUtils.formatStatus
                // turns it into the label text.
                int recordWhat = message.what;
                Logger2.debug("ScreenRecordActivity", "handleMessage: " + recordWhat);
                ((ScreenRecordActivity) this.target).layout.recordingLabel.setText(DataUtils.formatStatus(recordWhat));
                return;
            case 5:
                int dialogWhat = message.what;
                // For what -3, -2 or -1, the value is passed on as the button argument to the
                // OnClickListener carried in obj, together with the dialog read from the
                // WeakReference (null once it has been collected); what 1 dismisses the
                // DialogInterface in obj, and every other value is ignored.
                if (dialogWhat == -3 || dialogWhat == -2 || dialogWhat == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                    return;
                } else {
                    if (dialogWhat == 1) {
                        ((DialogInterface) message.obj).dismiss();
                        return;
                    }
                    return;
                }
            case 6:
                Intrinsics.checkNotNullParameter(message, "msg");
                // Only messages whose what equals startStep count; each one either ends the
                // sequence or dims the screen by one step and reposts blinkRunnable.
                if (message.what == ((HwBacklightTestActivity) this.target).startStep) {
                    // When the step reaches unsetStep the blinking stops: the step resets to 10,
                    // pending blinkRunnable posts are removed and a non-cancelable yes/no
                    // backlight dialog opens, its answers going to PagerWrapper mode 17.
                    if (((HwBacklightTestActivity) this.target).brightnessStep == ((HwBacklightTestActivity) this.target).unsetStep) {
                        ((HwBacklightTestActivity) this.target).brightnessStep = 10;
                        removeCallbacks(((HwBacklightTestActivity) this.target).blinkRunnable);
                        HwBacklightTestActivity hwBacklightTestActivity = (HwBacklightTestActivity) this.target;
                        hwBacklightTestActivity.getClass();
                        AlertDialogBuilder dialog = new AlertDialogBuilder(hwBacklightTestActivity);
                        String string3 = hwBacklightTestActivity.getString(StringResources.ht_backlight_dialog);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ht_backlight_dialog)");
                        dialog.setMessage(string3);
                        dialog.setConfirmText(hwBacklightTestActivity.getString(StringResources.LC_yes)).setCancelText(hwBacklightTestActivity.getString(StringResources.LC_no));
                        dialog.listener = new PagerWrapper(hwBacklightTestActivity, 17);
                        dialog.setCancelable(false);
                        dialog.show();
                        return;
                    }
                    // brightness = 1 - step * 0.1, floored at 0 below, so step 10 gives 0 and step
                    // 3 gives 0.7.
                    float brightness = 1.0f - (((HwBacklightTestActivity) this.target).brightnessStep * 0.1f);
                    WindowManager.LayoutParams attributes = ((HwBacklightTestActivity) this.target).getWindow().getAttributes();
                    attributes.screenBrightness = Math.max(brightness, 0.0f);
                    ((HwBacklightTestActivity) this.target).getWindow().setAttributes(attributes);
                    HwBacklightTestActivity hwBacklightTestActivity2 = (HwBacklightTestActivity) this.target;
                    // The delay is read using the step before the decrement below, so
                    // blinkDurations needs an entry for every step reached, index 10 included
                    // after a reset.
                    postDelayed(hwBacklightTestActivity2.blinkRunnable, HwBacklightTestActivity.blinkDurations[hwBacklightTestActivity2.brightnessStep]);
                    ((HwBacklightTestActivity) this.target).brightnessStep--;
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(message, "msg");
                // Only messages whose what equals colorCount count; each one either ends the
                // sequence or paints the next color and reposts colorRunnable.
                if (message.what == ((HwDisplayTestActivity) this.target).colorCount) {
                    // Example with three colors: indexes 0, 1 and 2 are shown five seconds apart,
                    // then the next matching message finds index 3 equal to the length, resets it
                    // to 0, removes pending colorRunnable posts and opens the non-cancelable
                    // display dialog.
                    if (((HwDisplayTestActivity) this.target).colorIndex == ((HwDisplayTestActivity) this.target).colors.length) {
                        ((HwDisplayTestActivity) this.target).colorIndex = 0;
                        removeCallbacks(((HwDisplayTestActivity) this.target).colorRunnable);
                        HwDisplayTestActivity hwDisplayTestActivity = (HwDisplayTestActivity) this.target;
                        hwDisplayTestActivity.getClass();
                        AlertDialogBuilder dialog2 = new AlertDialogBuilder(hwDisplayTestActivity);
                        String string4 = hwDisplayTestActivity.getString(StringResources.ht_display_dialog);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.ht_display_dialog)");
                        dialog2.setMessage(string4);
                        dialog2.setConfirmText(hwDisplayTestActivity.getString(StringResources.LC_yes)).setCancelText(hwDisplayTestActivity.getString(StringResources.LC_no));
                        dialog2.listener = new DialogActionListener(hwDisplayTestActivity, 15);
                        dialog2.setCancelable(false);
                        dialog2.show();
                        return;
                    }
                    View view = ((HwDisplayTestActivity) this.target).rootLayout;
                    // rootLayout must be set before the first color message, because a null value
                    // throws here.
                    Intrinsics.checkNotNull(view);
                    view.setBackgroundColor(((HwDisplayTestActivity) this.target).getResources().getColor(((HwDisplayTestActivity) this.target).colors[((HwDisplayTestActivity) this.target).colorIndex]));
                    ((HwDisplayTestActivity) this.target).getResources().getColor(((HwDisplayTestActivity) this.target).colors[((HwDisplayTestActivity) this.target).colorIndex], null);
                    ((HwDisplayTestActivity) this.target).getResources().getColor(((HwDisplayTestActivity) this.target).colors[((HwDisplayTestActivity) this.target).colorIndex], null);
                    ((HwDisplayTestActivity) this.target).colorIndex++;
                    postDelayed(((HwDisplayTestActivity) this.target).colorRunnable, 5000L);
                    return;
                }
                return;
        }
    }
}
