package dialog

import android.app.AlertDialog
import android.content.Context
import com.motorola.lmsaappclient.R

/** The wait shown while the manual link is being made; the screen closes it when the link answers. */
class ConnectingDialog(context: Context) : AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.manual_connecting))
        setCancelable(false)
    }
}
