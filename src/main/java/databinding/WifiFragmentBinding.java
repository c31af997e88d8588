package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.view.CircleWaveView;

/**
 * View binding of the Wi-Fi P2P discovery screen (DiscoveryFragment).
 * Layout R.layout.fragment_discovery; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class WifiFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CircleWaveView scanView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final TextView deviceNameText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tipView;

    @NonNull
    public final TextView titleText;

    public WifiFragmentBinding(@NonNull ConstraintLayout root, @NonNull CircleWaveView scanView, @NonNull LinearLayout contentLayout, @NonNull ImageButton ibBack, @NonNull RecyclerView deviceList, @NonNull TextView deviceNameText, @NonNull TextView linkText, @NonNull TextView hintText, @NonNull TextView subtitleText, @NonNull TextView tipView, @NonNull TextView titleText) {
        this.root = root;
        this.scanView = scanView;
        this.contentLayout = contentLayout;
        this.ibBack = ibBack;
        this.deviceList = deviceList;
        this.deviceNameText = deviceNameText;
        this.linkText = linkText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.tipView = tipView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WifiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_discovery, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WifiFragmentBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.circle_wave_view;
            CircleWaveView scanView = ViewBindings.findChildViewById(rootView, id);
            if (scanView == null) {
                break missing;
            }
            id = R.id.ll_device_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missing;
            }
            id = R.id.fl_device_list;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missing;
            }
            id = R.id.iv_logo;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.iv_radar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.ll_tip;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.rv_device_list;
            RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
            if (deviceList == null) {
                break missing;
            }
            id = R.id.tv_notice;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_content;
            TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameText == null) {
                break missing;
            }
            id = R.id.tv_link;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missing;
            }
            id = R.id.tv_hint;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missing;
            }
            id = R.id.tv_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missing;
            }
            id = R.id.tv_tip;
            TextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missing;
            }
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing;
            }
            return new WifiFragmentBinding((ConstraintLayout) rootView, scanView, contentLayout, ibBack, deviceList, deviceNameText, linkText, hintText, subtitleText, tipView, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
