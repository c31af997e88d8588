package params;

import com.motorola.app.lmsalibrary.dialog.AlertDialog;

/**
 * Callback of the home screen's one-button notices shown with AlertDialog: 24 (PC program needs
 * an upgrade), 25 (QR code not usable), 26 (tablet layout notice). AlertDialog closes itself
 * before calling back, and these notices need nothing more.
 */
public class DialogParams implements AlertDialog.Callback {
    public final int kind;

    public DialogParams(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick1() {
        // the notice is closed by the dialog itself
    }

    @Override
    public void onClick2() {
        // only one button is shown
    }
}
