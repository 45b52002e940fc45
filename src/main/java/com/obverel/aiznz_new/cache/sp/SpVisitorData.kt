/*
 * Stores visitor login state in the "APP_Visitor" preferences file, which opens lazily on first
 * access.
 */
package com.obverel.aiznz_new.cache.sp

import com.blankj.utilcode.util.SPUtils

/**
 * 游客  数据
 */
object SpVisitorData {
    private const val K_IS_VISITOR_LOGIN_FIRST = "K_IS_VISITOR_LOGIN_FIRST"
    /**
     * Unlike the mode flag, this reads true until written; SpUserData.outLogin sets it to false.
     */
    var isVisitorLoginFirst: Boolean
        get() {
            return sP.getBoolean(K_IS_VISITOR_LOGIN_FIRST, true)
        }
        set(value) {
            sP.put(K_IS_VISITOR_LOGIN_FIRST, value)
        }


    //登录模式
    private const val K_LOGIN_MODE = "K_LOGIN_MODE"
    var isVisitorLoginMode: Boolean
        get() {
            return sP.getBoolean(K_LOGIN_MODE, false)
        }
        set(value) {
            sP.put(K_LOGIN_MODE, value)
        }


    private val sP by lazy { SPUtils.getInstance("APP_Visitor") }
}
