/*
 * Reports a characteristic read as success or a failure code; unlike BleReadCallback, both methods
 * are abstract and accept a null device.
 */
package com.obverel.aiznz_new.ble.callback.wrapper

import android.bluetooth.BluetoothGattCharacteristic
import com.obverel.aiznz_new.ble.model.BleDevice

/**
 * Characteristic may be null on success.
 */
interface ReadWrapperCallback {
    fun onReadSuccess(
        device: BleDevice?,
        characteristic: BluetoothGattCharacteristic?
    )

    fun onReadFailed(device: BleDevice?, failedCode: Int)
}
