package com.gardatro.comm_lib.utils

object PathUtils {

    /**
     * Return the path of external app download directory.
     *
     * e.g. /storage/emulated/0/android/data/com.xxx/files/download
     *
     * @return the path of external app download directory
     */
    val externalAppDownloadPath: String
        get() = com.blankj.utilcode.util.PathUtils.getExternalAppDownloadPath()

}
