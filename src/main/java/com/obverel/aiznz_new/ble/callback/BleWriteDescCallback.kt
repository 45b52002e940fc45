/*
 * Abstract base for descriptor write results; both handlers are empty, so calling them has no
 * effect.
 */
package com.obverel.aiznz_new.ble.callback

import android.bluetooth.BluetoothGattDescriptor
import com.obverel.aiznz_new.ble.model.BleDevice

abstract class BleWriteDescCallback {
    fun onDescWriteSuccess(device: BleDevice?, descriptor: BluetoothGattDescriptor?) {}
    fun onDescWriteFailed(device: BleDevice?, failedCode: Int) {}
}
