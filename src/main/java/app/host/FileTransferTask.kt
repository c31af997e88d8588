package app.host

import app.fileexport.FileExporter
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import com.motorola.lmsaappclient.wifiP2pTransfer.service.TransferDataService

/**
 * Exports the current transfer file; the handler passed along
 * depends on the connect type.
 */
suspend fun fileTransferTask(service: TransferDataService) {
    // The branches differ only in the TransferErrorHandler flag, which is true for connectType 2.
    // Both throw if transferFileInfo or DeviceConnectActivity.instance is null.
    if (service.getViewModel().connectType == 2) {
        FileExporter.exportFile(
            service.getViewModel().transferFileInfo!!.fileFullName,
            DeviceConnectActivity.instance!!,
            service.connectionCallback,
            TransferErrorHandler(service, true)
        )
    } else {
        FileExporter.exportFile(
            service.getViewModel().transferFileInfo!!.fileFullName,
            DeviceConnectActivity.instance!!,
            service.connectionCallback,
            TransferErrorHandler(service, false)
        )
    }
}
