package core;

import androidx.activity.OnBackPressedCallback;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.CableConnectFragment;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFunctionFragment;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectSuccessFragment;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhonePinCodeFragment;

import databinding.CableConnectBinding;
import databinding.ChooseFunctionBinding;
import databinding.ConnectSuccessBinding;
import databinding.OldPhonePinBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * System back press on the transfer screens: it does what the screen's own back button does.
 * kind 10 CableConnectFragment, 11 ChooseFunctionFragment, 13 ConnectSuccessFragment,
 * 14 OldPhonePinCodeFragment. Nothing happens while the fragment has no view. Kind 17
 * (fragment_p2p_connecting) only swallows the press: the connecting screen is left through its
 * result or its dialog, not by Back.
 */
public final class BackPressHandler implements Function1<OnBackPressedCallback, Unit> {
    public final Object fragment;
    public final int kind;

    public BackPressHandler(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(OnBackPressedCallback callback) {
        switch (kind) {
            case 10: {
                CableConnectBinding binding = (CableConnectBinding) ((CableConnectFragment) fragment).mBinding;
                if (binding != null) {
                    binding.backButton.callOnClick();
                }
                break;
            }
            case 11: {
                ChooseFunctionBinding binding = (ChooseFunctionBinding) ((ChooseFunctionFragment) fragment).mBinding;
                if (binding != null) {
                    binding.ibBack.callOnClick();
                }
                break;
            }
            case 13: {
                // The back button of the connect-success screen is its secondary button.
                ConnectSuccessBinding binding = (ConnectSuccessBinding) ((ConnectSuccessFragment) fragment).mBinding;
                if (binding != null) {
                    binding.secondaryButton.callOnClick();
                }
                break;
            }
            case 17:
                break;
            default: {
                OldPhonePinBinding binding = (OldPhonePinBinding) ((OldPhonePinCodeFragment) fragment).mBinding;
                if (binding != null) {
                    binding.ibBack.callOnClick();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
