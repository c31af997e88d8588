package com.motorola.lmsaappclient.net;

/**
 * Outcome of a whole phone-to-phone transfer, reported to the log server by name
 * (TransferViewModel.sendLogToService, TransferEndLogCoroutine).
 */
public enum TransmissionResult {
    SUCCESS,
    SUSPEND,
    FAILED
}
