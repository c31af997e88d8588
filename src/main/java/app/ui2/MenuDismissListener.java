package app.ui2;

import android.widget.PopupWindow;

import com.motorola.lmsaappclient.ui.HomepageActivity;

/**
 * Dismiss listener of the home screen's popups. Kind 1 (the guest menu over the connect button)
 * fades the window back in: the dimming animation is cancelled and hideAnimator started.
 */
public final class MenuDismissListener implements PopupWindow.OnDismissListener {
    public final HomepageActivity activity;
    public final int kind;

    public MenuDismissListener(HomepageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
        if (this.activity.getShowAnimator().isRunning()) {
            this.activity.getShowAnimator().cancel();
        }
        this.activity.getHideAnimator().start();
    }
}
