package app.host

import app.fileexport.FileExporter
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import com.motorola.lmsaappclient.wifiP2pTransfer.service.TransferDataService

/**
 * Exports the current transfer file; the handler passed along
 * depends on the connect type.
 */
suspend fun fileTransferTask(service: TransferDataService) {
    // The branches differ only in the TransferErrorHandler kind, which is 1 for connectType 2.
    // Both throw if transferFileInfo or DeviceConnectActivity.instance is null.
    if (service.viewModel.connectType == 2) {
        FileExporter.exportFile(
            service.viewModel.transferFileInfo!!.fileFullName,
            DeviceConnectActivity.instance!!,
            service.errorHandler,
            TransferErrorHandler(service, 1)
        )
    } else {
        FileExporter.exportFile(
            service.viewModel.transferFileInfo!!.fileFullName,
            DeviceConnectActivity.instance!!,
            service.errorHandler,
            TransferErrorHandler(service, 0)
        )
    }
}
