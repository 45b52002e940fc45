/*
 * Abstract base for descriptor read results; both handlers are empty, so calling them has no
 * effect.
 */
package com.obverel.aiznz_new.ble.callback

import android.bluetooth.BluetoothGattDescriptor
import com.obverel.aiznz_new.ble.model.BleDevice

abstract class BleReadDescCallback {
    fun onDescReadSuccess(device: BleDevice?, descriptor: BluetoothGattDescriptor?) {}
    fun onDescReadFailed(device: BleDevice?, failedCode: Int) {}
}
