/*
 * Converts FolderDirectoryGroup entries into copies whose per-item sizes are held as a map from id
 * to size, keeping name and path unchanged.
 */
package com.motorola.lmsaappclient.bean

data class FolderDirectoryGroupSF(
    var name: String? = null,
    var path: String? = null,
    var idSizeMap: Map<String, Long>? = null
) {
    companion object {
        fun transform(list:List<FolderDirectoryGroup>):List<FolderDirectoryGroupSF>{
            return list.map {
                // associate keeps the last size when ids repeat, so entries a:1 then a:5 give a=5.
                FolderDirectoryGroupSF(it.name,it.path,it.idSizeMap.associate { map -> map.id to map.size })
            }
        }

    }

    override fun toString(): String {
        return "FolderDirectoryGroup{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", idSizeMap=" + idSizeMap +
                '}'
    }
}
