/*
 * Turns four typed IPv4 parts and a port into a WebSocket address, opens a client to it and waits
 * for the outcome as EventBus events. The fragment only receives events between onResume and
 * onPause, because it registers and unregisters there. A connect click shows a loading dialog.
 * "connect fail" and "unAllowConnect" close that dialog and, in Receive mode only, show a failure
 * dialog. "SocketConnect" closes it and navigates to the pin code screen.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.contact.Logger2
import com.motorola.app.lmsalibrary.util.ScreenUtils
import com.motorola.lmsaappclient.R
import com.motorola.lmsaappclient.bean.EventBean
import com.motorola.lmsaappclient.databinding.FragmentReceiveManualConnectBinding
import base.BaseFragment
import dialog.ConnectFailDialog
import dialog.ConnectingDialog
import viewmodel.ManualConnectViewModel
import websocket.WebSocketManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URI

class ReceiveManualConnectFragment :
    BaseFragment<FragmentReceiveManualConnectBinding>(FragmentReceiveManualConnectBinding::inflate) {
    private val tag = "ReceiveManualConnectFra"

    /**
     * Obtained from the activity, so the mode read in onEventBus is shared with other fragments of
     * the same activity.
     */
    private val viewModel: ManualConnectViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ManualConnectViewModel::class.java)
    }
    /**
     * Created once on first use, so the dialog that onEventBus cancels is the same one that
     * onConnectClicked showed.
     */
    private val loadingDialog: ConnectingDialog by lazy { ConnectingDialog(requireContext()) }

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

    private fun onConnectClicked() {
        loadingDialog.show()
        val addr = "ws://${mBinding!!.etIp1.text}.${mBinding!!.etIp2.text}.${mBinding!!.etIp3.text}.${mBinding!!.etIp4.text}:${mBinding!!.etPort.text}"
        Log.e(tag, "onCreate: $addr")
        // The result arrives later and asynchronously as an EventBus event handled by onEventBus,
        // not as a return value here.
        WebSocketManager.createClient(URI(addr), "").connect()
    }


    /**
     * MAIN thread mode delivers events on the UI thread, which the dialog and navigation calls
     * need even when the socket posts from another thread. Event strings not listed below are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventBean: EventBean) {
        when (eventBean.event) {
            "connect fail" -> {
                loadingDialog.cancel()
                if (viewModel.mode == ManualConnectViewModel.Mode.Receive) {
                    ConnectFailDialog(requireContext()).show()
                }
            }
            "unAllowConnect" -> {
                loadingDialog.cancel()
                if (viewModel.mode == ManualConnectViewModel.Mode.Receive) {
                    ConnectFailDialog(requireContext()).show()
                }
            }
            "SocketConnect" -> {
                loadingDialog.cancel()
                Navigation.findNavController(mBinding!!.root).navigate(R.id.pinCodeFragment)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fields are cleared each time the view is created, so coming back to this screen
        // starts with an empty address.
        mBinding!!.etIp1.text.clear()
        mBinding!!.etIp2.text.clear()
        mBinding!!.etIp3.text.clear()
        mBinding!!.etIp4.text.clear()
        mBinding!!.etPort.text.clear()
        mBinding!!.ibBack.setOnClickListener {
            onBackClicked()
        }
        mBinding!!.btnConnect.setOnClickListener {
            onConnectClicked()
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
