/*
 * Write outcome listener; unlike BleWriteCallback, both methods must be implemented and the device
 * may be null.
 */
package com.obverel.aiznz_new.ble.callback.wrapper

import android.bluetooth.BluetoothGattCharacteristic
import com.obverel.aiznz_new.ble.model.BleDevice

/**
 * The characteristic is non-null on success.
 */
interface WriteWrapperCallback {
    fun onWriteSuccess(
        device: BleDevice?,
        characteristic: BluetoothGattCharacteristic
    )

    fun onWriteFailed(device: BleDevice?, failedCode: Int)
}
