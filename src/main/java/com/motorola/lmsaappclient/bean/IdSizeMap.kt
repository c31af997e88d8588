/*
 * Records an item's id, size, date, file name and video length.
 */
package com.motorola.lmsaappclient.bean

data class IdSizeMap (
    val id: String,
    val size:Long,
    val date:Long,
    val fileName:String,
    val videoLength:Long,
) {
    /**
     * The shorter constructors fill omitted fields with 0L, and the file name with an empty
     * string.
     */
    constructor(id: String, size: Long, date: Long, fileName: String) : this(id, size, date, fileName, 0L)

    constructor(id: String, size: Long) : this(id, size, 0L, "", 0L)
}
