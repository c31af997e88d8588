package app.ui2;

import android.view.View;
import android.widget.PopupWindow;

import com.motorola.lmsaappclient.ui.HomepageActivity;

/**
 * The "more" menu of the home screen. Kind 0 (the more button) shows the menu popup under the
 * button, or closes it if open; kind 1 (link history) closes the menu and scans the PC's QR code
 * again to relink: the app keeps no record of earlier links, and the QR scan (as the disconnected
 * screen's reconnect button does) is its only way to link a PC from the phone.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final HomepageActivity activity;
    public final PopupWindow popup;
    public final int kind;

    public MenuClickListener(HomepageActivity activity, PopupWindow popup, int kind) {
        this.activity = activity;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            if (this.popup.isShowing()) {
                this.popup.dismiss();
            } else {
                this.popup.showAsDropDown(view);
            }
            return;
        }
        this.popup.dismiss();
        HomepageClickListener.startQrScan(this.activity);
    }
}
