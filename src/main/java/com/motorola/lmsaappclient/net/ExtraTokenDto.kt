/*
 * Pairs an extraPassIdentifier with an encryptDate, both held as strings.
 */
package com.motorola.lmsaappclient.net

data class ExtraTokenDto(
    val extraPassIdentifier: String, val encryptDate: String
)
