/*
 * Shows this device's Wi-Fi IP address and the port held by the shared view model, so the other
 * device can type them in. It then waits for a "SocketConnect" event and moves to the old-phone
 * pin code screen. As on the receive screen, EventBus delivery runs only from onResume to onPause.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.contact.Logger2
import com.motorola.app.lmsalibrary.util.ScreenUtils
import com.motorola.lmsaappclient.R
import com.motorola.lmsaappclient.bean.EventBean
import com.motorola.lmsaappclient.databinding.FragmentSendManualConnectBinding
import app.util.CommonUtils
import base.BaseFragment
import viewmodel.ManualConnectViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SendManualConnectFragment :
    BaseFragment<FragmentSendManualConnectBinding>(FragmentSendManualConnectBinding::inflate) {
    /**
     * Obtained from the activity, so this screen shows the same port that other fragments of the
     * activity use.
     */
    private val viewModel: ManualConnectViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ManualConnectViewModel::class.java)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        ScreenUtils.setStatusBarAndNavigationBarColor(
            requireActivity(),
            resources.getColor(com.motorola.lmsaappclient.R.color.main_bg_color, null),
            resources.getColor(com.motorola.lmsaappclient.R.color.main_bg_color, null)
        )
        applyBackButtonSize()
    }

    private fun applyBackButtonSize() {
        Logger2.setViewSize(mBinding!!.ibBack, ScreenUtils.dip2px_AutoSize(50f))
    }

    private fun onBackClicked() {
        requireActivity().onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventBean: EventBean) {
        // Only "SocketConnect" is handled here. Failure events are dropped, since this side
        // listens and does not dial out.
        when (eventBean.event) {
            "SocketConnect" -> {
                Navigation.findNavController(mBinding!!.root).navigate(R.id.oldPhonePinCodeFragment)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding!!.tvAddress.text = CommonUtils.getWifiIpAddress(requireContext()) + ":" + viewModel.port
        mBinding!!.ibBack.setOnClickListener {
            onBackClicked()
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
