/*
 * Sends commands and large data entities to a connected BLE device and ties each write to a reply
 * that arrives later through the shared mReadNotifyDataListen field. bleWrite and bleWriteBigData
 * both look up the device by address and check that it is connected, then pass a callback whose
 * success path installs a one-shot notify listener instead of reporting at once. The caller's
 * success handler runs only when that listener is invoked with a reply. Because the listener,
 * writeDataNum and Reality_MTU live in a singleton, a write started before an earlier reply
 * arrives replaces the pending listener. initBle sets the library's retry counts and limits it to
 * one connection.
 */
package com.obverel.aiznz_new.ble

import android.bluetooth.BluetoothGattCharacteristic
import androidx.lifecycle.LifecycleCoroutineScope
import com.gardatro.comm_lib.utils.PrintUtils
import com.gardatro.comm_lib.utils.ToastUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.ble.callback.BleWriteCallback
import com.obverel.aiznz_new.ble.callback.BleWriteEntityCallback
import com.obverel.aiznz_new.ble.model.BleDevice
import com.obverel.aiznz_new.ble.model.EntityData
import com.obverel.aiznz_new.ble.utils.ByteUtils

object BleManage {

    const val Max_MTU = 247 //大数据最大MTU
    var Reality_MTU = 0
    /**
     * Payload length per packet, derived from the current MTU: with Reality_MTU 247 it is 240;
     * while Reality_MTU is still 0 it falls back to 20.
     */
    val os_pack_length: Int get() = if (Reality_MTU > 20) Reality_MTU - 7 else 20

    //写入后接收通知数据的监听
    var mReadNotifyDataListen: ((String, List<String>) -> Unit)? = null

    // 回调成功监听
    var mNotifySuccess: ((BleDevice?) -> Unit)? = null

    //回调数据监听
    var mBleCommDataNotify: ((List<String>) -> Unit)? = null

    /**
     * Running byte total for a big-data transfer. bleWriteBigData resets it to 0, and each
     * successful bleWrite adds the size of the written characteristic value.
     */
    var writeDataNum = 0

    fun initBle() {
        Ble.options.apply {
            throwBleException = true
            connectFailedRetryCount = 10
            serviceBindFailedRetryCount = 10
            maxConnectNum = 1
        }
    }


    /**
     * 写入大数据实体
     */
    suspend fun bleWriteBigData(lifecycleCoroutineScope: LifecycleCoroutineScope, entityData: EntityData, onWriteSuccess: ((List<String>) -> Unit)? = null, onWriteProgress: ((Double) -> Unit)? = null, onWriteFailed: ((String) -> Unit)? = null) {
        val device = Ble.bleDevice(entityData.address)
        // A null device and a disconnected device both fail here.
        if (device?.isConnected() == true) {
            writeDataNum = 0
            Ble.writeEntity(entityData, object : BleWriteEntityCallback() {
                override fun onWriteSuccess() {
                    // Success here only means the entity was sent. The caller's onWriteSuccess
                    // fires later, when the notify listener receives the device's reply, and any
                    // listener installed earlier is replaced; it is cleared once the reply came.
                    mReadNotifyDataListen = { address, data ->
                        mReadNotifyDataListen = null
                        onWriteSuccess?.invoke(data)
                    }
                }

                // Progress is passed straight through to the caller after the base class handles
                // it.
                override fun onWriteProgress(rate: Double) {
                    super.onWriteProgress(rate)
                    onWriteProgress?.invoke(rate)
                }

                // Failure and cancellation both reach the same caller callback and differ only by
                // message.
                override fun onWriteFailed() {
                    onWriteFailed?.invoke("大数据写入失败")
                }

                override fun onWriteCancel() {
                    super.onWriteCancel()
                    onWriteFailed?.invoke("大数据写入取消")
                }
            })
        } else {
            // Unlike bleWrite, this path reports only through the callback and shows no toast.
            onWriteFailed?.invoke(App.app.resources.getString(R.string.str_ble_device_no_conn))
        }
    }

    /**
     * 写命令
     * @param address device.bleAddress
     */
    suspend fun bleWrite(lifecycleCoroutineScope: LifecycleCoroutineScope, address: String, byteArray: ByteArray, writeSuccess: ((List<String>) -> Unit)? = null, writeFailed: ((List<String>) -> Unit)? = null) {
        val bleDevice = Ble.bleDevice(address)
        if (bleDevice?.isConnected() == true) {
            val isWriteSuccess = Ble.write(bleDevice, byteArray, object : BleWriteCallback() {
                override fun onWriteSuccess(device: BleDevice?, characteristic: BluetoothGattCharacteristic?) {
                    if (characteristic?.value != null) {
                        val listResData = ByteUtils.byteArrayToList(characteristic.value)
                        // Starts as the integer 0 and becomes a string only for "af" frames, so
                        // the comparison below always goes through toString. For example,
                        // ["af","12",...] gives "12", and any other frame gives "0".
                        var cmdCode: Any = 0
                        if (listResData.isNotEmpty() && listResData.size >= 2 && listResData[0] == "af") {
                            cmdCode = listResData[1] //获取功能码
                        }

                        // writeSuccess is not called here. It runs when the next notification with
                        // the same function code arrives ("bf" + code for "af" + code, "0" for
                        // frames without it) and receives that notification's data; the listener
                        // is then cleared, so a later notification cannot reach it again.
                        mReadNotifyDataListen = { notifyFunType, notifyResData ->
                            if (notifyFunType == cmdCode.toString()) {
                                mReadNotifyDataListen = null
                                writeSuccess?.invoke(notifyResData)
                            }
                        }
                        // Counts only writes whose characteristic value is not null.
                        writeDataNum += characteristic.value.size //已经写入的大数据总长度
                        PrintUtils.p("${device?.bleName}(${device?.bleAddress})", "BigData写入总数:${writeDataNum}", "长度:${listResData.size}", "数据:${listResData}", "功能码:${cmdCode}")
                    } else {
                        // With no value to read a function code from, success is reported at once
                        // with an empty list, and no notification is awaited.
                        writeSuccess?.invoke(listOf())
                    }
                }

                override fun onWriteFailed(device: BleDevice?, failedCode: Int) {
                    super.onWriteFailed(device, failedCode)
                    PrintUtils.p("${device?.bleName}(${device?.bleAddress})", "写入失败:${failedCode}", "回调onWriteFailed", "write()直接返回失败")
                    // Failure carries an empty list, the same as the not-connected path below.
                    writeFailed?.invoke(listOf())
                }
            })
            // This branch only logs. The caller hears of a failure through onWriteFailed or the
            // not-connected branch.
            if (isWriteSuccess == false) {
                PrintUtils.p("${bleDevice.bleName}:(${bleDevice.bleAddress})", "BLE", "写入失败", "Data:${ByteUtils.byteArrayToList(byteArray)}")
            }
        } else {
            ToastUtils.toast(App.app.resources.getString(R.string.str_ble_device_no_conn))
            // The user sees a toast and the caller still gets writeFailed with an empty list.
            writeFailed?.invoke(listOf())
        }
    }

}
