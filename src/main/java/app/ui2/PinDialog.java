package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.motorola.lmsaappclient.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ui.dialog.DialogClickListener;

/**
 * Dialog in which the user types the PIN the PC program shows. OK (DialogClickListener kind 1)
 * stores hashPin(PIN) as the transport key and calls callback.onConnect(); Cancel marks the
 * attempt as stopped. In service state (after a wrong PIN) a hint says so.
 */
public class PinDialog extends Dialog {
    /** Called after the PIN has been entered and its hash stored. */
    public interface Callback {
        void onConnect();
    }

    public Callback callback;
    public boolean stopRequested;
    public boolean isServiceActive;
    public EditText pinInput;
    private TextView errorText;

    public PinDialog(Context context, int themeRes) {
        super(context, themeRes);
        setContentView(R.layout.home_pin_dialog);
        this.pinInput = findViewById(R.id.pin_input);
        this.errorText = findViewById(R.id.pin_error);
        findViewById(R.id.pin_confirm).setOnClickListener(new DialogClickListener(this, 1));
        findViewById(R.id.pin_cancel).setOnClickListener(v -> {
            this.stopRequested = true;
            this.pinInput.setText("");
            dismiss();
        });
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        this.stopRequested = false;
        super.show();
    }

    /** true: a connection attempt is running (or failed on the PIN), so the retry hint shows. */
    public void updateServiceState(boolean active) {
        this.isServiceActive = active;
        this.errorText.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    /**
     * The transport key made from a PIN: the MD5 digest as 32 lower-case hex characters (32
     * bytes, a valid AES key length).
     */
    public static String hashPin(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(pin.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
