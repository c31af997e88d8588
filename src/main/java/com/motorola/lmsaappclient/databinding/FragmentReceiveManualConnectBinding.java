package com.motorola.lmsaappclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.motorola.lmsaappclient.R;

import static databinding.HomepageBinding.need;

/**
 * Views of the manual-connect screen of the receiving phone (ReceiveManualConnectFragment, layout
 * fragment_receive_manual_connect): back, the four parts of the other phone's IP address, its port
 * and connect.
 */
public final class FragmentReceiveManualConnectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final EditText etIp1;
    @NonNull
    public final EditText etIp2;
    @NonNull
    public final EditText etIp3;
    @NonNull
    public final EditText etIp4;
    @NonNull
    public final EditText etPort;
    @NonNull
    public final Button btnConnect;

    private FragmentReceiveManualConnectBinding(@NonNull LinearLayout root, @NonNull ImageButton ibBack,
            @NonNull EditText etIp1, @NonNull EditText etIp2, @NonNull EditText etIp3, @NonNull EditText etIp4,
            @NonNull EditText etPort, @NonNull Button btnConnect) {
        this.root = root;
        this.ibBack = ibBack;
        this.etIp1 = etIp1;
        this.etIp2 = etIp2;
        this.etIp3 = etIp3;
        this.etIp4 = etIp4;
        this.etPort = etPort;
        this.btnConnect = btnConnect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentReceiveManualConnectBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_receive_manual_connect, null, false);
        return new FragmentReceiveManualConnectBinding((LinearLayout) root, need(root, R.id.ib_back),
                need(root, R.id.et_ip1), need(root, R.id.et_ip2), need(root, R.id.et_ip3), need(root, R.id.et_ip4),
                need(root, R.id.et_port), need(root, R.id.btn_connect));
    }
}
