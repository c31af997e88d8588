/*
 * Success-or-failure outcome of a flow, whose getValue returns the same text as the constant name.
 */
package com.motorola.lmsaappclient.net;

public enum FlowResult {
    SUCCESS("SUCCESS"),
    FAILED("FAILED");
    
    private final String value;

    FlowResult(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
