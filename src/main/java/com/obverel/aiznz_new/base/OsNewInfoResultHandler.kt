/*
 * Applies a new-OS lookup answer to the shared state in App.app and tells the callback whether an
 * upgrade exists. Once the answer has a name, its softwareVersion is stored. The download path,
 * check code, texts and time are recorded, and true is reported, only when that version exceeds
 * the current bleOsVer.
 */
package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.App

class OsNewInfoResultHandler(private val result: ((Boolean) -> Unit)?) {
    fun invoke(info: BaseViewModel.ReqOsNewInfo?) {
        // A null answer or an empty name means no usable release, reported as false.
        if (info == null) {
            result?.invoke(false)
            return
        }
        if (info.name.isNullOrEmpty()) {
            result?.invoke(false)
            return
        }
        App.app.bleOsNetVer = info.softwareVersion
        // The comparison is strict: equal versions, for example 5 against 5, count as up to date
        // and clear the path.
        if (App.app.bleOsNetVer > App.app.bleOsVer) {
            App.app.newOsPath = info.path
            App.app.newOsCheckCode = info.code
            App.app.bleNewOsExplainZh = info.descriptionZh
            App.app.bleNewOsExplainEn = info.descriptionEn
            App.app.bleNewOsExplainJa = info.descriptionJa
            App.app.bleNewOsCreateTime = info.createTime
            result?.invoke(true)
        } else {
            App.app.newOsPath = ""
            App.app.bleNewOsExplainZh = ""
            App.app.bleNewOsCreateTime = ""
            result?.invoke(false)
        }
    }
}
