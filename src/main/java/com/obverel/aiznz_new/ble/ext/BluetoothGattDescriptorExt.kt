/*
 * Writes a value to a GATT descriptor and retries while the platform refuses to start the write.
 * Each attempt runs under Ble.locker and uses setValue with writeDescriptor below Android 13, or
 * writeDescriptor(descriptor, value) from Android 13 on. After a refusal it counts, logs, blocks
 * the calling thread two seconds, then recurses.
 */
package com.obverel.aiznz_new.ble.ext

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.os.Build
import com.gardatro.comm_lib.utils.PrintUtils
import com.obverel.aiznz_new.ble.Ble
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

fun BluetoothGattDescriptor.writeWithRetry(gatt: BluetoothGatt, value: ByteArray) {
    val maxRetries = 5
    // The counter is shared by every recursive attempt, so the limit spans all of them.
    var retryCount = 0

    // 递归执行写操作
    fun attempt() {
        // At most five writes are issued: after the fifth refusal the count is 5, so the next call
        // returns before writing, and nothing reports the failure.
        if (retryCount >= maxRetries) {
            return // 重试超过最大次数，退出
        }
        // The lock stays held through the delay and the nested call; the lock can be re-entered by
        // the same thread, so the nested call does not deadlock, but other threads wait on
        // Ble.locker.
        synchronized(Ble.locker) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                this.value = value
                if (!gatt.writeDescriptor(this)) {
                    retryCount += 1
                    PrintUtils.p(gatt.device.name + "(${gatt.device.address})", "重试失败", "重试次数:${retryCount}")
                    runBlocking {
                        delay(2000)
                    }
                    attempt() // 递归重试
                }
            } else {
                val writeStatus = gatt.writeDescriptor(this, value)
                if (writeStatus != BluetoothGatt.GATT_SUCCESS) {
                    retryCount += 1
                    PrintUtils.p(gatt.device.name + "(${gatt.device.address})", "重试失败:$writeStatus", "重试次数:${retryCount}")
                    runBlocking {
                        delay(2000)
                    }
                    attempt() // 递归重试
                }
            }
        }
    }

    // 首次尝试写操作
    attempt()
}
