/*
 * Records which one-time guide steps have been passed, as booleans in the "User_Guide" preferences
 * file. Each flag reads false until set, so a fresh install starts with none passed. The store
 * opens lazily on first access.
 */
package com.obverel.aiznz_new.cache.sp

import com.blankj.utilcode.util.SPUtils

/**
 * 引导页数据  Guide_data
 */
object SpGuideData {

    /**
     * The stored key's spelling differs from this constant's name; changing the string would lose
     * the flag on existing installs.
     */
    private const val K_Guide_Login = "K_Gudie_Login"
    var guide_Login: Boolean
        get() {
            return sP.getBoolean(K_Guide_Login, false)
        }
        set(value) {
            sP.put(K_Guide_Login, value)
        }

    private const val K_Guide_Home = "K_Guide_Home"
    var guide_Home: Boolean
        get() {
            return sP.getBoolean(K_Guide_Home, false)
        }
        set(value) {
            sP.put(K_Guide_Home, value)
        }

    private const val K_Go_DeviceList = "K_Go_DeviceList"
    var go_DeviceList: Boolean
        get() {
            return sP.getBoolean(K_Go_DeviceList, false)
        }
        set(value) {
            sP.put(K_Go_DeviceList, value)
        }


    private const val K_Guide_Complement_User_Sex = "K_Guide_Complement_User_Sex"
    var guide_Complement_User_Sex: Boolean
        get() {
            return sP.getBoolean(K_Guide_Complement_User_Sex, false)
        }
        set(value) {
            sP.put(K_Guide_Complement_User_Sex, value)
        }


    private val sP by lazy { SPUtils.getInstance("User_Guide") }

}
