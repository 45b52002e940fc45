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
        App.app.bleOsNetVer = result.softwareVersion
        if (App.app.bleOsNetVer > App.app.bleOsVer) {
            App.app.newOsPath = result.path
            App.app.newOsCheckCode = result.code
            App.app.bleNewOsExplainZh = result.descriptionZh
            App.app.bleNewOsExplainEn = result.descriptionEn
            App.app.bleNewOsExplainJa = result.descriptionJa
            App.app.bleNewOsCreateTime = result.createTime
            this.result?.invoke(true)
        } else {
            // Clears the pending update path so it is not offered afterwards; only the Chinese
            // description and create time are cleared.
            App.app.newOsPath = ""
            App.app.bleNewOsExplainZh = ""
            App.app.bleNewOsCreateTime = ""
            this.result?.invoke(false)
        }
    }
}
