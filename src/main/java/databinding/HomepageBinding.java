package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.motorola.lmsaappclient.R;

/** View binding of the home screen (layout home_activity_homepage). */
public final class HomepageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View hwDetectionEntry;
    public final View connectButton;
    public final ImageView moreButton;
    public final TextView newVersionHint;
    public final TextView noticeText;
    public final TextView deviceModel;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final ImageView statusIcon;
    public final ImageView hintIcon;
    public final TextView statusText;
    public final View contentOverlay;
    public final View retryLayout;
    public final View footerView;
    public final View disconnectedView;
    public final View reconnectButton;
    public final View animationView;

    private HomepageBinding(ConstraintLayout root) {
        this.rootLayout = root;
        this.hwDetectionEntry = need(root, R.id.hw_detection_entry);
        this.connectButton = need(root, R.id.connect_button);
        this.moreButton = need(root, R.id.more_button);
        this.newVersionHint = need(root, R.id.new_version_hint);
        this.noticeText = need(root, R.id.notice_text);
        this.deviceModel = need(root, R.id.device_model);
        this.titleText = need(root, R.id.home_title_text);
        this.subtitleText = need(root, R.id.home_subtitle_text);
        this.descriptionText = need(root, R.id.home_description_text);
        this.statusIcon = need(root, R.id.status_icon);
        this.hintIcon = need(root, R.id.hint_icon);
        this.statusText = need(root, R.id.status_text);
        this.contentOverlay = need(root, R.id.content_overlay);
        this.retryLayout = need(root, R.id.retry_layout);
        this.footerView = need(root, R.id.footer_view);
        this.disconnectedView = need(root, R.id.disconnected_view);
        this.reconnectButton = need(root, R.id.reconnect_button);
        this.animationView = this.retryLayout;   // the status row, hidden when its fade-out ends
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T need(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static HomepageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomepageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_activity_homepage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomepageBinding bind(View root) {
        return new HomepageBinding((ConstraintLayout) root);
    }
}
