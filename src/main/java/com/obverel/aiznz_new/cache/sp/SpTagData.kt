/*
 * Holds app-wide flags in the "AIZNZ_TAG" preferences file: the agreed privacy version, profile
 * completion, the first no-connection hint and the guest login time. Each property writes straight
 * through, and isAgreeAgreement compares the stored version against the running app.
 */
package com.obverel.aiznz_new.cache.sp

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils

// 全局 TAG
object SpTagData {
    private const val FILE_NAME = "AIZNZ_TAG"
    private val sP: SPUtils
        get() = SPUtils.getInstance(FILE_NAME)


    private const val PRIVACY_HINT = "PRIVACY_HINT"
    // 隐私协议  这个 key 实际上是代表 协议协议版本。 而不是 bool
    var is_privacy_hint: Int
        get() {
            return sP.getInt(PRIVACY_HINT)
        }
        set(value) {
            sP.put(PRIVACY_HINT, value)
        }

    /**
     * True only when the stored version is at least the installed version code. For example,
     * stored 12 with app code 13 gives false, so raising the version code makes this false again.
     * A never-set value reads -1, which always fails.
     */
    fun isAgreeAgreement(): Boolean {
       return is_privacy_hint >= AppUtils.getAppVersionCode()
    }



    private const val IS_COMPLETE_MATERIAL = "IS_COMPLETE_MATERIAL"
    // 是否 完善过资料
    var isCompleteUserInfo: Boolean
        get() {
            return sP.getBoolean(IS_COMPLETE_MATERIAL, false)
        }
        set(value) {
            sP.put(IS_COMPLETE_MATERIAL, value)
        }



    private const val IS_SHOW_NO_CONN_DEVICE = "IS_SHOW_NO_CONN_DEVICE"
    // 首页  第一次进入 提示无连接提示 的 开关
    var isFirstShowNoConnHint: Boolean
        get() {
            return sP.getBoolean(IS_SHOW_NO_CONN_DEVICE, false)
        }
        set(value) {
            sP.put(IS_SHOW_NO_CONN_DEVICE, value)
        }




    private const val GUEST_LOGIN_TIME = "GUEST_LOGIN_TIME"
    // 游客登录的 时间
    var guestLoginTime : Long
        get() {
            return sP.getLong(GUEST_LOGIN_TIME)
        }
        set(value) {
            sP.put(GUEST_LOGIN_TIME, value)
        }


}
