/*
 * Single-method listener fired when a characteristic changes; the device is non-null and the
 * characteristic may be null.
 */
package com.obverel.aiznz_new.ble.callback.wrapper

import android.bluetooth.BluetoothGattCharacteristic
import com.obverel.aiznz_new.ble.model.BleDevice

interface NotifyWrapperCallback {
    fun onChanged(
        device: BleDevice,
        characteristic: BluetoothGattCharacteristic?
    )
}
