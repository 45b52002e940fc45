/*
 * Persists the signed-in user's account, profile and recommendation data in the
 * "AiZNZ_USER_INFO_FILE" preferences file. Most values are properties whose getters and setters
 * each read and write one key, so there is no cached copy. City, province and email use chainable
 * save methods with matching getters instead. The stored token is the single source of login
 * state: isLogin checks it, and outLogin clears it and resets the visitor-mode flags held by
 * SpVisitorData. Some defaults depend on other state, such as the phone country code, which
 * depends on the app channel.
 */
package com.obverel.aiznz_new.cache.sp

import com.blankj.utilcode.util.SPUtils
import com.obverel.aiznz_new.App

/**
 * 用户数据 存取
 */
object SpUserData {
    private const val USER_INFO_FILE_NAME = "AiZNZ_USER_INFO_FILE"
    /**
     * Fetched per call; SPUtils caches instances by name, so every property shares one store.
     */
    private fun getSP() = SPUtils.getInstance(USER_INFO_FILE_NAME)


    /**
     * Login state comes only from the token: any non-empty stored token counts as logged in.
     */
    fun isLogin(): Boolean {
        return !user_token.isNullOrEmpty()
    }

    /**
     * Clearing the token is what makes isLogin false. The visitor flags are reset only when
     * visitor mode was on, and isVisitorLoginFirst is set to false rather than back to its true
     * default.
     */
    fun outLogin() {
        user_token = ""
        if (SpVisitorData.isVisitorLoginMode) {
            SpVisitorData.isVisitorLoginMode = false
            SpVisitorData.isVisitorLoginFirst = false
        }
    }

    private const val USER_TOKEN = "USER_TOKEN"
    var user_token: String
        get() = getSP().getString(USER_TOKEN)
        set(value) {
            getSP().put(USER_TOKEN, value)
        }


    //身体数据
    private const val USER_HEIGHT = "USER_HEIGHT"
    /**
     * Height and weight read 0f when unset instead of the SPUtils default of -1f.
     */
    var user_height: Float
        get() = getSP().getFloat(USER_HEIGHT, 0f)
        set(value) {
            getSP().put(USER_HEIGHT, value)
        }

    private const val USER_HEIGHT_INTERVAL = "USER_HEIGHT_INTERVAL"
    var heightInterval: String = ""
        get() {
            return getSP().getString(USER_HEIGHT_INTERVAL)
        }
        set(value) {
            getSP().put(USER_HEIGHT_INTERVAL, value)
            field = value
        }


    //账号管理
    private const val USER_PHONE = "USER_PHONE"
    var user_phone: String
        get() = getSP().getString(USER_PHONE)
        set(value) {
            getSP().put(USER_PHONE, value)
        }


    private const val USER_PHONE_COUNTRY_CODE = "USER_PHONE_COUNTRY_CODE"
    /**
     * With no stored code, the default depends on the channel: "86" for the China channel,
     * otherwise "1". A stored value always wins.
     */
    var user_phone_country_code: String
        get() = getSP().getString(
            USER_PHONE_COUNTRY_CODE,
            if (App.app.isChinaChannel()) "86" else "1"
        )
        set(value) {
            getSP().put(USER_PHONE_COUNTRY_CODE, value)
        }


    private const val USER_PSW = "USER_PSW"   //直接保存的密码
    var user_psw: String
        get() = getSP().getString(USER_PSW)
        set(value) {
            getSP().put(USER_PSW, value)
        }

    private const val USER_IS_SAVE_PSW = "USER_IS_SAVE_PSW"   //是否保存过密码
    /**
     * Reads false when never stored, the SPUtils boolean default.
     */
    var user_is_save_psw: Boolean
        get() = getSP().getBoolean(USER_IS_SAVE_PSW)
        set(value) {
            getSP().put(USER_IS_SAVE_PSW, value)
        }


    //个人信息
    private const val USER_SEX = "USER_SEX"
    /**
     * Unset reads -1, the SPUtils int default, so callers can tell it apart from a stored 0.
     */
    var user_sex: Int
        get() = getSP().getInt(USER_SEX)
        set(value) {
            getSP().put(USER_SEX, value)
        }

    private const val USER_WEIGHT = "USER_WEIGHT"
    var user_weight: Float
        get() = getSP().getFloat(USER_WEIGHT, 0f)
        set(value) {
            getSP().put(USER_WEIGHT, value)
        }


    private const val USER_WEIGHT_INTERVAL = "USER_WEIGHT_INTERVAL"
    var weightInterval: String = ""
        get() {
            return getSP().getString(USER_WEIGHT_INTERVAL)
        }
        set(value) {
            getSP().put(USER_WEIGHT_INTERVAL, value)
            field = value
        }

    private const val USER_BIRTHDATE = "USER_BIRTHDATE"
    /**
     * Unset reads -1 from storage; the getter always reads the file, so the 0 initializer is never
     * returned.
     */
    var birthdateYear: Int = 0
        get() {
            return getSP().getInt(USER_BIRTHDATE)
        }
        set(value) {
            getSP().put(USER_BIRTHDATE, value)
            field = value
        }

    private const val USER_AGE__INTERVAL = "USER_AGE__INTERVAL"
    var ageInterval: String = ""
        get() {
            return getSP().getString(USER_AGE__INTERVAL)
        }
        set(value) {
            getSP().put(USER_AGE__INTERVAL, value)
            field = value
        }

    private const val USER_AGE = "USER_AGE"
    /**
     * Age reads 0 when unset, unlike birthdateYear's -1.
     */
    var user_age: Int
        get() = getSP().getInt(USER_AGE, 0)
        set(value) {
            getSP().put(USER_AGE, value)
        }

    private const val USER_CITY = "USER_CITY"
    /**
     * Returns this so saves can be chained, e.g. saveCity(c).saveProvince(p).
     */
    fun saveCity(city: String): SpUserData {
        getSP().put(USER_CITY, city)
        return this
    }

    fun getCity(): String {
        return getSP().getString(USER_CITY)
    }

    private const val USER_PROVINCE = "USER_PROVINCE"
    fun saveProvince(province: String): SpUserData {
        getSP().put(USER_PROVINCE, province)
        return this
    }

    fun getProvince(): String {
        return getSP().getString(USER_PROVINCE)
    }

    private const val USER_UUID = "USER_UUID"
    var user_uuid: String
        get() = getSP().getString(USER_UUID)
        set(value) {
            getSP().put(USER_UUID, value)
        }


    private const val USER_AVATAR_URL = "USER_AVATAR_URL"
    var user_avatar_url: String
        get() {
            return getSP().getString(USER_AVATAR_URL)
        }
        set(value) {
            getSP().put(USER_AVATAR_URL, value)
        }

    private const val USER_EMAIL = "USER_EMAIL"
    /**
     * Chainable like saveCity; getEmail reads empty when nothing is stored.
     */
    fun saveEmail(email: String): SpUserData {
        getSP().put(USER_EMAIL, email)
        return this
    }

    fun getEmail(): String {
        return getSP().getString(USER_EMAIL)
    }


    private const val USER_NAME = "USER_NAME"
    var user_name: String
        get() = getSP().getString(USER_NAME)
        set(value) {
            getSP().put(USER_NAME, value)
        }

    /**
     * A never-set value reads -1, distinct from the 0 and 1 the flag normally stores.
     */
    private const val USER_IS_SET_PSW = "USER_IS_SET_PSW"
    // 通过 int 0 / 1 标记是否设置过密码
    var user_is_set_psw: Int
        get() = getSP().getInt(USER_IS_SET_PSW)
        set(value) {
            getSP().put(USER_IS_SET_PSW, value)
        }


    //枕头高度       //默认 2档推荐
    private const val RECOMMEND_PILLOW_HEIGHT = "RECOMMEND_PILLOW_HEIGHT"
    var recommendPillowHeight: Int
        get() {
            return getSP().getInt(RECOMMEND_PILLOW_HEIGHT, 2)
        }
        set(value) {
            getSP().put(RECOMMEND_PILLOW_HEIGHT, value)
        }

    //牵引
    //牵引模式  -1 为未设置
    private const val RECOMMEND_TRACTION_GEARS = "RECOMMEND_TRACTION_GEARS"
    var recommendTractionGears: Int
        get() {
            return getSP().getInt(RECOMMEND_TRACTION_GEARS, -1)
        }
        set(value) {
            getSP().put(RECOMMEND_TRACTION_GEARS, value)
        }

    //呼吸训练
    private const val RECOMMEND_BREATHINGEXERCISE = "RECOMMEND_BREATHINGEXERCISE"
    /**
     * Uses the same -1 unset marker as the traction setting.
     */
    var recommendBreathingExercise: Int
        get() {
            return getSP().getInt(RECOMMEND_BREATHINGEXERCISE, -1)
        }
        set(value) {
            getSP().put(RECOMMEND_BREATHINGEXERCISE, value)
        }


}
