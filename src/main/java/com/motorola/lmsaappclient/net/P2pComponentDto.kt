/*
 * Mutable counts of success, failed, undo and undoDisconnected outcomes, plus an optional
 * component type.
 */
package com.motorola.lmsaappclient.net

data class P2pComponentDto(
    var success: Int,
    var failed: Int,
    var undo: Int,
    var undoDisconnected: Int,
    var componentType: String? = null
)
