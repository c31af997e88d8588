/*
 * Holds one device's log record for a transfer flow: app and OS versions, device identity, battery
 * and storage figures, timing and result. A record can nest a second record in sourceP2pDto and
 * carry a list of P2pComponentDto entries, and the class overrides toString so that the nested
 * record is shortened in the printed form.
 */
package com.motorola.lmsaappclient.net

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * nested record and component list, so comparing two records also compares their contents. The
 * storage, timing and size fields are nullable yet default to 0, so they are null only when set
 * that way.
 */
data class LogNetBean(
        var sourceOrTargetDeviceType: String = "TARGET",           // source target
        var appVersion: String? = null,                             // 应用版本
        var connectType: String? = null,                            // 连接方式
        var androidVersion: String? = null,                         // Android 版本
        var country: String? = null,                                // 国家
        var brand: String? = null,                                  // 品牌
        var imei1: String? = null,                                  // imei1
        var imei2: String? = null,                                  // imei2
        var flowId: String? = null,                                 // 流程id
        var modelName: String? = null,                              // model
        var marketName: String? = null,                             // 品牌营销名
        var sn: String? = null,                                     // sn
        var batteryQuantityPercentage: Int = 0,                     // 电量
        var internalStoragePath: String? = null,                    // 内部存储
        var externalStoragePath: String? = null,                    // 外部存储
        var totalExternalStorage: Long? = 0,                        // 外部总大小
        var usedExternalStorage: Long? = 0,                         // 外部已用大小
        var totalInternalStorage: Long? = 0,                        // 内部总大小
        var usedInternalStorage: Long? = 0,                         // 内部已用大小
        var freeExternalStorage: Long? = 0,                         // 外部剩余大小
        var freeInternalStorage: Long? = 0,                         // 内部剩余大小
        var cycleTime: Long? = 0,                                   // 总耗时
        var appDate: String? = null,                                // 应用时间
        var transmissionFileSize: Long? = 0,                        // 总传输文件大小
        var transmissionResult: String? = null,                     // 是否成功
        var sourceP2pDto: LogNetBean? = null,
        var p2pComponentDtos: List<P2pComponentDto> = emptyList()
) {
    // Replaces the generated data class toString; the text lists fields in declaration order but
    // has no entry for flowId.
    override fun toString(): String {
        // The nested record's text is cut to its first 50 characters by take(50), and "..."
        // follows even when it is shorter or null, so a missing source prints as null...; the
        // component list is printed in full, with "..." after it.
        return "LogNetBean(" +
                "sourceOrTargetDeviceType='$sourceOrTargetDeviceType', " +
                "appVersion=$appVersion, " +
                "connectType=$connectType, " +
                "androidVersion=$androidVersion, " +
                "country=$country, " +
                "brand=$brand, " +
                "imei1=$imei1, " +
                "imei2=$imei2, " +
                "modelName=$modelName, " +
                "marketName=$marketName, " +
                "sn=$sn, " +
                "batteryQuantityPercentage=$batteryQuantityPercentage, " +
                "internalStoragePath=$internalStoragePath, " +
                "externalStoragePath=$externalStoragePath, " +
                "totalExternalStorage=$totalExternalStorage, " +
                "usedExternalStorage=$usedExternalStorage, " +
                "totalInternalStorage=$totalInternalStorage, " +
                "usedInternalStorage=$usedInternalStorage, " +
                "freeExternalStorage=$freeExternalStorage, " +
                "freeInternalStorage=$freeInternalStorage, " +
                "cycleTime=$cycleTime, " +
                "appDate=$appDate, " +
                "transmissionFileSize=$transmissionFileSize, " +
                "transmissionResult=$transmissionResult, " +
                "sourceP2pDto=${sourceP2pDto?.toString()?.take(50)}..., " +
                "p2pComponentDtos=$p2pComponentDtos..." +
                ")"
    }
}
