/*
 * Describes one selectable transfer category: its kind, a count held in all, its folder groups and
 * a map of selected entries keyed by string. Type ties each category to a FlowTypeEnum value. The
 * companion object holds shared lookup tables keyed by Type for icon names, low-saturation icon
 * names, display names and media file services. These tables are filled once in the companion init
 * block when the class is first loaded, and callers then read them.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.bean

import com.motorola.lmsaappclient.bean.FolderDirectoryGroup
import com.motorola.lmsaappclient.net.FlowTypeEnum
import com.motorola.lmsaappclient.service.SocketServices.Services.AbstractMediaFileService
import com.motorola.lmsaappclient.service.SocketServices.Services.AudioFileService
import com.motorola.lmsaappclient.service.SocketServices.Services.ImageFileService
import com.motorola.lmsaappclient.service.SocketServices.Services.VideoFileService

/**
 * As a data class, equality and hashCode use all four constructor properties, including the
 * mutable list and map. Changing those after the bean is put in a hash-based collection changes
 * its hash.
 */
data class TransferItemChooseBean (
    var type: com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean.Type,
    var all: Int,
    var folderList: MutableList<FolderDirectoryGroup> = arrayListOf(),
    var selectedSet: HashMap<String, Long> = HashMap()
) {
    /**
     * Each constant carries the FlowTypeEnum used for its transfer flow. A new constant also needs
     * entries in the companion maps, or lookups for it return null.
     */
    enum class Type(val flow: FlowTypeEnum ) {
        Picture(FlowTypeEnum.TRANSFERPICTURE),
        CallLog(FlowTypeEnum.TRANSFERCALLLOG),
        Message(FlowTypeEnum.TRANSFERMESSAGE),
        Video(FlowTypeEnum.TRANSFERVIDEO),
        Music(FlowTypeEnum.TRANSFERMUSIC),
        File(FlowTypeEnum.TRANSFERFILE),
        Contact(FlowTypeEnum.TRANSFERCONTACT),
        Ringtone(FlowTypeEnum.TRANSFERRINGTONE),
        Wallpaper(FlowTypeEnum.TRANSFERWALLPAPER);
    }
    companion object {

        val imageMap = HashMap<Type, String>(7)
        val imageMapLowSaturation = HashMap<Type, String>(7)
        val nameMap = HashMap<Type, String>(7)
        // Only the media types below have a file service
        val serviceMap = HashMap<Type, AbstractMediaFileService>(7)

        /**
         * Fills the three name tables for all nine types but serviceMap for only four, so
         * serviceMap[type] is null for CallLog, Message, File, Contact and Wallpaper.
         */
        init {
            imageMap[Type.Music] = "icon_music"
            imageMap[Type.File] = "icon_files"
            imageMap[Type.Message] = "icon_message"
            imageMap[Type.Video] = "icon_videos"
            imageMap[Type.Contact] = "icon_contact"
            imageMap[Type.Picture] = "icon_picture"
            imageMap[Type.CallLog] = "icon_calllog"
            imageMap[Type.Ringtone] = "icon_ringtone"
            imageMap[Type.Wallpaper] = "icon_wallpaper"
            imageMapLowSaturation[Type.Music] = "icon_music_low_saturation"
            imageMapLowSaturation[Type.File] = "icon_files_low_saturation"
            imageMapLowSaturation[Type.Message] = "icon_message_low_saturation"
            imageMapLowSaturation[Type.Video] = "icon_videos_low_saturation"
            imageMapLowSaturation[Type.Contact] = "icon_contact_low_saturation"
            imageMapLowSaturation[Type.Picture] = "icon_picture_low_saturation"
            imageMapLowSaturation[Type.CallLog] = "icon_calllog_low_saturation"
            imageMapLowSaturation[Type.Ringtone] = "icon_ringtone_low_saturation"
            imageMapLowSaturation[Type.Wallpaper] = "icon_wallpaper_low_saturation"
            nameMap[Type.Music] = "Music"
            nameMap[Type.File] = "File"
            nameMap[Type.Message] = "Message"
            nameMap[Type.Video] = "Video"
            nameMap[Type.Contact] = "Contact"
            nameMap[Type.Picture] = "Picture"
            nameMap[Type.CallLog] = "CallLog"
            nameMap[Type.Ringtone] = "Ringtone"
            nameMap[Type.Wallpaper] = "Wallpaper"
            // Music and Video both get a VideoFileService, differing only in the constructor
            // argument.
            serviceMap[Type.Music] = VideoFileService(0)
            serviceMap[Type.Video] = VideoFileService(1)
            serviceMap[Type.Picture] = ImageFileService()
            // Ringtone reuses AudioFileService._instance rather than building its own service.
            serviceMap[Type.Ringtone] = AudioFileService._instance
        }
    }
}
