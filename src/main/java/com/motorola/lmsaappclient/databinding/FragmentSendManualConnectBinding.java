package com.motorola.lmsaappclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.motorola.lmsaappclient.R;

import static databinding.HomepageBinding.need;

/**
 * Views of the manual-connect screen of the sending phone (SendManualConnectFragment, layout
 * fragment_send_manual_connect): back and this phone's address and port.
 */
public final class FragmentSendManualConnectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final TextView tvAddress;

    private FragmentSendManualConnectBinding(@NonNull LinearLayout root, @NonNull ImageButton ibBack,
            @NonNull TextView tvAddress) {
        this.root = root;
        this.ibBack = ibBack;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSendManualConnectBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_send_manual_connect, null, false);
        return new FragmentSendManualConnectBinding((LinearLayout) root,
                need(root, R.id.ib_back),
                need(root, R.id.tv_address));
    }
}
