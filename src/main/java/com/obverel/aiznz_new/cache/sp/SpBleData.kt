/*
 * Keeps the bound BLE device's pid, address and name, plus towing and sleep settings, in the
 * "SP_NAME_BLE" preferences file. Every property reads or writes one key directly, so values
 * survive restarts and there is no in-memory copy to keep in step. Numeric settings that were
 * never stored fall back to the fixed defaults in their getters.
 */
package com.obverel.aiznz_new.cache.sp

import com.blankj.utilcode.util.SPUtils

/**
 * ble数据
 *
 */
object SpBleData {
    private const val SP_NAME_BLE = "SP_NAME_BLE"
    /**
     * Looked up on every access; SPUtils returns a cached instance per file name, so this does not
     * reopen the file each time.
     */
    private val sP: SPUtils
        get() = SPUtils.getInstance(SP_NAME_BLE)


    private const val USER_BIND_BLE_PID = "USER_BIND_BLE_PID"
    /**
     * The three bound-device strings read back as empty until first written.
     */
    var user_Bind_Ble_Pid: String
        get() {
            return sP.getString(USER_BIND_BLE_PID)
        }
        set(value) {
            sP.put(USER_BIND_BLE_PID, value)
        }

    private const val USER_BIND_BLE_ADDRESS = "USER_BIND_BLE_ADDRESS"
    var user_Bind_Ble_Address: String
        get() {
            return sP.getString(USER_BIND_BLE_ADDRESS)
        }
        set(value) {
            sP.put(USER_BIND_BLE_ADDRESS, value)
        }

    private const val USER_BIND_BLE_NAME = "USER_BIND_BLE_NAME"
    var user_Bind_Ble_Name: String
        get() {
            return sP.getString(USER_BIND_BLE_NAME)
        }
        set(value) {
            sP.put(USER_BIND_BLE_NAME, value)
        }

    private const val TOWING_GEAR = "TOWING_GEAR"
    //默认 3档
    var towing_gear: Int
        get() {
            return sP.getInt(TOWING_GEAR, 3)
        }
        set(value) {
            sP.put(TOWING_GEAR, value)
        }

    private const val TOWING_TIME = "TOWING_TIME"
    //默认 15
    var towing_Time: Int
        get() {
            return sP.getInt(TOWING_TIME, 15)
        }
        set(value) {
            sP.put(TOWING_TIME, value)
        }

    private const val SLEEP_FREQUENCY = "SLEEP_FREQUENCY"
    //默认 4
    var sleep_frequency: Int
        get() {
            return sP.getInt(SLEEP_FREQUENCY, 4)
        }
        set(value) {
            sP.put(SLEEP_FREQUENCY, value)
        }


    private const val SLEEP_TIME = "SLEEP_TIME"
    //默认 15
    var sleep_Time: Int
        get() {
            return sP.getInt(SLEEP_TIME, 15)
        }
        set(value) {
            sP.put(SLEEP_TIME, value)
        }

    private const val Sync_Time_Gear = "Sync_Time_Gear"
    /**
     * Reads false when never stored.
     */
    var sync_time_gear: Boolean
        get() {
            return sP.getBoolean(Sync_Time_Gear, false)
        }
        set(value) {
            sP.put(Sync_Time_Gear, value)
        }
}
