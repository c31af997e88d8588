/*
 * View model that holds the transfer screen's state code and progress text and logs each change.
 */
package app.connection2;

import androidx.lifecycle.ViewModel;
import app.contact.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class TransferDataFragmentVM extends ViewModel {
    public final String tag = "TransferDataFragmentVM";
    /**
     * Codes as setTransferState names them: 1 transfer, 2 success end, 3 transfer stop, 4
     * connection lost. The initial value is 1.
     */
    public int transferState = 1;
    public String percentage = "0.00";
    /** Whether the new phone has asked the old one to start sending. */
    public boolean startAsked;

    public TransferDataFragmentVM() {
        Logger2.log("TransferDataFragmentVM", "init");
    }

    @Override
    public final void onCleared() {
        Logger2.log(this.tag, "onCleared");
    }

    public final void setPercentage(String percentage) {
        this.percentage = percentage;
        Logger2.log(this.tag, "transferPercentage ".concat(percentage));
    }

    public final void setTransferState(int state) {
        Intrinsics.checkNotNullParameter(state, "value");
        this.transferState = state;
        // A code outside 1 to 4 is still stored and is logged as "null".
        String str = "null";
        if (state == 1) {
            str = "TRANSFER";
        } else if (state == 2) {
            str = "SUCCESS_END";
        } else if (state == 3) {
            str = "TRANSFER_STOP";
        } else if (state == 4) {
            str = "CONNECTION_LOST";
        }
        Logger2.log(this.tag, "transferPercentage ".concat(str));
    }
}
