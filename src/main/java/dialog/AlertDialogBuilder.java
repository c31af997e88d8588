package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.motorola.lmsaappclient.R;

/**
 * Yes/no message dialog of the hardware tests. Yes calls confirmListener.ok(), no calls
 * confirmListener.close(); either button dismisses the dialog first.
 */
public class AlertDialogBuilder {
    public final Context context;
    public DialogCallback confirmListener;
    private String message = "";
    private boolean cancelable = true;
    private AlertDialog dialog;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setMessage(String message) {
        this.message = message;
        if (this.dialog != null) {
            this.dialog.setMessage(message);
        }
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (this.dialog != null) {
            this.dialog.setCancelable(cancelable);
        }
        return this;
    }

    public void show() {
        if (this.dialog == null) {
            this.dialog = new AlertDialog.Builder(this.context)
                    .setMessage(this.message)
                    .setCancelable(this.cancelable)
                    .setPositiveButton(R.string.LC_yes, (DialogInterface d, int which) -> {
                        if (this.confirmListener != null) {
                            this.confirmListener.ok();
                        }
                    })
                    .setNegativeButton(R.string.LC_no, (DialogInterface d, int which) -> {
                        if (this.confirmListener != null) {
                            this.confirmListener.close();
                        }
                    })
                    .create();
        }
        this.dialog.show();
    }

    public boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
