package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.motorola.app.lmsalibrary.databinding.DialogForWaitingBinding;

/**
 * The hardware tests' waiting dialog: a spinner and a message (the microphone test's countdown
 * while recording and its "playing" note during playback).
 */
public class HwDialog extends Dialog {
    private final DialogForWaitingBinding binding;

    public HwDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogForWaitingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void setMessage(CharSequence message) {
        binding.waitDialogTipTextView.setText(message);
    }
}
