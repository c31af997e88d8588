package dialog

import android.app.AlertDialog
import android.content.Context
import com.motorola.lmsaappclient.R

/** Tells that the manual link failed or was refused; OK closes it. */
class ConnectFailDialog(context: Context) : AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.manual_connect_fail))
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
    }
}
