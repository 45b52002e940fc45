/*
 * Persists a beta-update flag and an update-popup tag string in the "APP_Update" preferences file.
 * The store opens lazily on first access, and each property reads or writes its key directly.
 */
package com.obverel.aiznz_new.cache.sp

import com.blankj.utilcode.util.SPUtils

/**
 * 应用更新数据
 */
object SpAppUpdateData {
    private const val isUpdateAppBeta_k = "ISUPDATEAPPBETA"
    var isUpdateAppBeta_v: Boolean
        get() {
            return sP.getBoolean(isUpdateAppBeta_k, false)
        }
        set(value) {
            sP.put(isUpdateAppBeta_k, value)
        }


    private const val appUpdatePopupShowTag_k = "APPUPDATEPOPUPSHOWTAG"
    var appUpdatePopupShowTag_v: String
        get() {
            // Reads as an empty string until a tag is saved.
            return sP.getString(appUpdatePopupShowTag_k)
        }
        set(value) {
            sP.put(appUpdatePopupShowTag_k, value)
        }



    private val sP by lazy { SPUtils.getInstance("APP_Update") }

}
