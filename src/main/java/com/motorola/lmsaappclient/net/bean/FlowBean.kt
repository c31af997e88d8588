/*
 * Carries one flow's id, type, result and message as immutable strings.
 */
package com.motorola.lmsaappclient.net.bean

data class FlowBean(val flowId: String, val flowType: String, val flowResult: String, val flowMessage: String) {
    /**
     * Each value is wrapped in single quotes in the output.
     */
    override fun toString(): String {
        return "FlowBean(flowId='$flowId', flowType='$flowType', flowResult='$flowResult', flowMessage='$flowMessage')"
    }
}
