package app.fileexport

import app.connection2.TransferViewModel
import kotlinx.coroutines.delay

/**
 * Polls every 50 ms until exportFile's finally block sets finished, then sends the error marker.
 */
suspend fun readyWaitLambda(session: TransferViewModel) {
    while (!FileExporter.finished) {
        delay(50)
    }
    val connectType = session.connectType
    // 2 = Wi-Fi (Netty socket) connection, anything else goes over the cable
    if (connectType == 2) {
        FileExporter.sendErrorOverWifi()
    } else {
        FileExporter.sendErrorOverCable()
    }
}
