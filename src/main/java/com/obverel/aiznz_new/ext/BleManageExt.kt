/*
 * Wires BLE callbacks and wraps writes to the device. initBleCallBack installs two handlers: one
 * runs bleConnectedInit on the top BaseActivity after connecting, and one parses "bf 01" status
 * frames, given as lists of hex strings, into App fields and SpBleData, then posts SyncBleUi.
 * writeData prefixes a header byte and a function code and passes the frame to writeAnyData.
 * writeAnyData arms a timeout, calls bleWrite, and cancels the timeout on success or failure.
 * saveBleNameAndAddress persists the bound device and mirrors it into App.
 */
package com.obverel.aiznz_new.ext

import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.gardatro.comm_lib.action.HandlerAction
import com.gardatro.comm_lib.evetbus.EventBus
import com.gardatro.comm_lib.utils.PrintUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.ble.BleManage
import com.obverel.aiznz_new.ble.model.BleDevice
import com.obverel.aiznz_new.ble.utils.ByteUtils
import com.obverel.aiznz_new.ble.utils.HexUtils
import com.obverel.aiznz_new.bus.SyncBleUi
import com.obverel.aiznz_new.cache.sp.SpBleData

fun BleManage.initBleCallBack(){
    // Does nothing when the top activity is not a BaseActivity.
    mNotifySuccess = {device->
        if(ActivityUtils.getTopActivity() is BaseActivity){
            ((ActivityUtils.getTopActivity()) as BaseActivity).bleConnectedInit()
        }
    }

    mBleCommDataNotify = {data->
        if(data.isNotEmpty()){
            //预设指令变化刷新主页面数据和智能模式应用标题预设
            if(data[0] == "bf" && data.getOrNull(1) == "01"){
                App.app.apply {
                    bleHardwareVer = HexUtils.hexToTen(if (2 <= data.lastIndex) data[2] else "00").toInt()
                    bleOsVer = HexUtils.hexToTen(if (3 <= data.lastIndex) data[3] else "00").toInt()
                    HexUtils.hexToTen(if (4 <= data.lastIndex) data[4] else "00").toInt()
                    workState = HexUtils.hexToTen(if (5 <= data.lastIndex) data[5] else "00").toInt()
                    workGears = HexUtils.hexToTen(if (6 <= data.lastIndex) data[6] else "00").toInt()
                    // Entries 8 and 7 are parsed directly as base-16 text, so "3c" gives 60. Entry
                    // 8 feeds workLastTime and entry 7 feeds workTotalTime.
                    workLastTime = (if (8 <= data.lastIndex) data[8] else "00").toLong(16).toInt()
                    workTotalTime = (if (7 <= data.lastIndex) data[7] else "00").toLong(16).toInt()

                    //存储当前工作的时间和档位
                    if (workState == 1) {
                        //遛狗模式
                        SpBleData.towing_Time = workTotalTime
                        SpBleData.towing_gear = workGears
                    } else if (workState == 2) {
                        //助眠模式
                        SpBleData.sleep_Time = workTotalTime
                        SpBleData.sleep_frequency = workGears
                    }

                    // Runs once, until sync_time_gear is cleared elsewhere. It seeds the
                    // remembered settings of the mode that is not running from entries 17 to 20,
                    // and seeds both modes when neither is active. Zero values are skipped, so
                    // stored settings are never overwritten with 0.
                    if (!SpBleData.sync_time_gear) {
                        SpBleData.sync_time_gear = true
                        if (workState == 1) {//智能应用模式在遛狗模式
                            //记忆档位、频率和工作时间
                            val sleep_frequency = HexUtils.hexToTen(if (19 <= data.lastIndex) data[19] else "00").toInt()
                            if (sleep_frequency > 0) {
                                SpBleData.sleep_frequency = sleep_frequency
                            }
                            val sleep_Time = HexUtils.hexToTen(if (20 <= data.lastIndex) data[20] else "00").toInt()
                            if (sleep_Time > 0) {
                                SpBleData.sleep_Time = sleep_Time
                            }
                        } else if (workState == 2) {//智能应用模式在助眠模式
                            //记忆档位、频率和工作时间
                            val towing_gear = HexUtils.hexToTen(if (17 <= data.lastIndex) data[17] else "00").toInt()
                            if (towing_gear > 0) {
                                SpBleData.towing_gear = towing_gear
                            }
                            val towing_Time = HexUtils.hexToTen(if (18 <= data.lastIndex) data[18] else "00").toInt()
                            if (towing_Time > 0) {
                                SpBleData.towing_Time = towing_Time
                            }
                        } else {
                            //记忆档位、频率和工作时间
                            val towing_gear = HexUtils.hexToTen(if (17 <= data.lastIndex) data[17] else "00").toInt()
                            if (towing_gear > 0) {
                                SpBleData.towing_gear = towing_gear
                            }
                            val towing_Time = HexUtils.hexToTen(if (18 <= data.lastIndex) data[18] else "00").toInt()
                            if (towing_Time > 0) {
                                SpBleData.towing_Time = towing_Time
                            }

                            //记忆档位、频率和工作时间
                            val sleep_frequency = HexUtils.hexToTen(if (19 <= data.lastIndex) data[19] else "00").toInt()
                            if (sleep_frequency > 0) {
                                SpBleData.sleep_frequency = sleep_frequency
                            }
                            val sleep_Time = HexUtils.hexToTen(if (20 <= data.lastIndex) data[20] else "00").toInt()
                            if (sleep_Time > 0) {
                                SpBleData.sleep_Time = sleep_Time
                            }
                        }
                    }

                    // Integer division by 10 drops the remainder, so a converted 45 becomes 4.
                    pillowHeight = HexUtils.hexToTen(if (9 <= data.lastIndex) data[9] else "00").toInt() / 10
                    isLedOpen = HexUtils.hexToTen(if (10 <= data.lastIndex) data[10] else "00").toInt() == 1
                    ledColor = HexUtils.hexToTen(if (11 <= data.lastIndex) data[11] else "00").toInt()
                    ledLuminance = HexUtils.hexToTen(if (12 <= data.lastIndex) data[12] else "00").toInt()
                    isOpenVoice = HexUtils.hexToTen(if (13 <= data.lastIndex) data[13] else "00").toInt() == 1
                    volumeSize = HexUtils.hexToTen(if (14 <= data.lastIndex) data[14] else "00").toInt()
                    smartModePreSet = HexUtils.hexToTen(if (15 <= data.lastIndex) data[15] else "00").toInt()
                    // Compared as text, so only exactly "01" counts as on.
                    isOpenClickSound = (if (16 <= data.lastIndex) data[16] else "00") == "01"
                    deviceWorkNum = HexUtils.hexToTen(if (21 <= data.lastIndex) data[21] else "00").toInt()
                    // Only "00" or "01" are accepted; a missing entry or any other value defaults
                    // to 1.
                    smartModeVoiceRemind = if (data.getOrNull(22) != null && (data[22] == "00" || data[22] == "01")) {
                        Integer.parseInt(if (22 <= data.lastIndex) data[22] else "01")
                    } else {//智能应用模式播报
                        1
                    }
                }

                // Posted after every field is assigned, so listeners read a complete update.
                EventBus.instance.post(SyncBleUi())
            }
        }
    }
}

/**
 * blename
 * bleaddress
 * 缓存蓝牙的名称和地址
 */
fun saveBleNameAndAddress(bleDevice: BleDevice?){
    // A null device is ignored.
    bleDevice?.let {
        // The stored binding changes only for a non-empty name with a new address, so seeing the
        // same address again keeps the saved name.
        if(!it.bleName.isNullOrEmpty() && SpBleData.user_Bind_Ble_Address != it.bleAddress){
            SpBleData.user_Bind_Ble_Name = it.bleName.toString()
            SpBleData.user_Bind_Ble_Address = it.bleAddress
        }
        PrintUtils.p("${it.bleName}(${it.bleAddress})", "已缓存蓝牙名称和蓝牙地址", "SpBleName:${SpBleData.user_Bind_Ble_Name}------SpBleAddress:${SpBleData.user_Bind_Ble_Address}")
        // The App fields always copy the stored binding, which may still be the previous device
        // when the condition above did not hold.
        App.app.apply {
            connBleAddress = SpBleData.user_Bind_Ble_Address
            connBleName = SpBleData.user_Bind_Ble_Name
        }
    }
}

/**
 * 数据写入
 * functionCode 功能码
 */
suspend fun BleManage.writeData(scope: LifecycleCoroutineScope,
                                data: ByteArray,
                                functionCode: Int,
                                result: ((List<String>) -> Unit)? = null){
    // The frame is the header byte, the function code, then the payload, so a 3-byte payload
    // yields 5 bytes. toByte keeps only the low 8 bits of functionCode, so 0x101 is sent as 0x01.
    val realCmdList = ByteArray(2+data.size)
    realCmdList[0] = 0xAF.toByte()
    realCmdList[1] = functionCode.toByte()
    data.forEachIndexed { index, byte ->
        realCmdList[2+index] = byte
    }

    writeAnyData(scope, realCmdList, result)
}

suspend fun BleManage.writeAnyData(scope: LifecycleCoroutineScope,
                                   data: ByteArray,
                                   result: ((List<String>) -> Unit)? = null) {
    //启动延时任务
    val bleTimeOut = Runnable {
        val bleSendList = ByteUtils.byteArrayToList(data)
        PrintUtils.p("${SpBleData.user_Bind_Ble_Name}(${SpBleData.user_Bind_Ble_Address})", "蓝牙接收数据超时", "发送数据:${bleSendList}")
        mReadNotifyDataListen = null
        result?.invoke(emptyList())
    }
    // Armed before bleWrite so that a callback firing at once still finds the timeout to remove.
    // The delay, in milliseconds, comes from the ble_message_time_out integer resource.
    HandlerAction.HANDLER.postDelayed(bleTimeOut, Utils.getApp().resources.getInteger(R.integer.ble_message_time_out).toLong())

    bleWrite(
        scope,
        SpBleData.user_Bind_Ble_Address,
        data, {
            // Cancelling first stops the timeout from also invoking result after a reply.
            HandlerAction.HANDLER.removeCallbacks(bleTimeOut)
            result?.invoke(it)
    }, {
            // A failed write removes the timeout and reports an empty list.
            HandlerAction.HANDLER.removeCallbacks(bleTimeOut)
            result?.invoke(emptyList())
    })

}
