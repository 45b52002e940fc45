/*
 * Abstract base for characteristic read results; both handlers have empty bodies, so calling
 * either does nothing here.
 */
package com.obverel.aiznz_new.ble.callback

import android.bluetooth.BluetoothGattCharacteristic
import com.obverel.aiznz_new.ble.model.BleDevice

abstract class BleReadCallback {
    fun onReadSuccess(
        device: BleDevice,
        characteristic: BluetoothGattCharacteristic?
    ) {
    }

    fun onReadFailed(device: BleDevice, failedCode: Int) {}
}
