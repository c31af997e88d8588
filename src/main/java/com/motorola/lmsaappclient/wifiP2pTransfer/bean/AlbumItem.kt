/*
 * Sealed hierarchy for list rows: Item subclasses carry an id, size and titleIndex, and a
 * TitleItem tracks a date with selected and total counts.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.bean

import android.net.Uri

sealed class AlbumItem {
    /**
     * Subclasses redeclare titleIndex as var, so it can be reassigned on concrete items although
     * Item exposes it read-only.
     */
    open class Item(
        open val id: String,
        open val size: Long,
        open val titleIndex: Int
    ) : AlbumItem()

    data class ImageItem(
        val uri: Uri,
        override val id: String,
        override val size: Long,
        override var titleIndex: Int
    ) : Item(id, size, titleIndex)

    data class VideoItem(
        val uri: Uri,
        override val id: String,
        override val size: Long,
        val videoLength: String,
        override var titleIndex: Int
    ) : Item(id, size, titleIndex)

    data class MusicItem(
        val uri: Uri,
        override val id: String,
        override val size: Long,
        val musicName: String,
        override var titleIndex: Int
    ) : Item(id, size, titleIndex)

    data class FileItem(
        override val id: String,
        override val size: Long,
        val fileName: String,
        override var titleIndex: Int
    ) : Item(id, size, titleIndex)

    data class TitleItem(
        val date: String,
        var selectCount: Int,
        var itemCount: Int
    ) : AlbumItem() {
        /**
         * Also true when both counts are 0, and nothing here keeps selectCount at or below
         * itemCount.
         */
        fun isSelectAll(): Boolean {
            return selectCount == itemCount
        }
    }
}
