package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.App

class OsNewInfoResultHandler(private val result: ((Boolean) -> Unit)?) {
    fun invoke(result: BaseViewModel.ReqOsNewInfo?) {
        // A null result or an empty name means no usable release, reported as false.
        if (result == null) {
            this.result?.invoke(false)
            return
        }
        if (result.name.isNullOrEmpty()) {
            this.result?.invoke(false)
            return
        }
        // The server version is stored even when no update is needed; true is reported only when
        // it is strictly newer than the device's.
        App.getApp().bleOsNetVer = result.softwareVersion
        if (App.getApp().bleOsNetVer > App.getApp().bleOsVer) {
            App.getApp().newOsPath = result.path
            App.getApp().newOsCheckCode = result.code
            App.getApp().bleNewOsExplainZh = result.descriptionZh
            App.getApp().bleNewOsExplainEn = result.descriptionEn
            App.getApp().bleNewOsExplainJa = result.descriptionJa
            App.getApp().bleNewOsCreateTime = result.createTime
            this.result?.invoke(true)
        } else {
            // Clears the pending update path so it is not offered afterwards; only the Chinese
            // description and create time are cleared.
            App.getApp().newOsPath = ""
            App.getApp().bleNewOsExplainZh = ""
            App.getApp().bleNewOsCreateTime = ""
            this.result?.invoke(false)
        }
    }
}
