/*
 * Error categories for network transfers. Each constant carries a string value identical to its
 * own name, which getValue returns.
 */
package com.motorola.lmsaappclient.net;

public enum ErrorType {
    DEFAULT("DEFAULT"),
    DISCONNECT_ERROR("DISCONNECT_ERROR"),
    START_TRANSFER_ERROR("START_TRANSFER_ERROR"),
    TRANSFERRING_ERROR("TRANSFERRING_ERROR"),
    NO_RESPONSE_ERROR("NO_RESPONSE_ERROR");
    
    private final String value;

    ErrorType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
