/*
 * Write result listener in which subclasses must handle success; the failure handler is optional
 * and ignores its code by default.
 */
package com.obverel.aiznz_new.ble.callback

import android.bluetooth.BluetoothGattCharacteristic
import com.obverel.aiznz_new.ble.model.BleDevice

abstract class BleWriteCallback {

    abstract fun onWriteSuccess(device: BleDevice?, characteristic: BluetoothGattCharacteristic?)

    open fun onWriteFailed(device: BleDevice?, failedCode: Int) {}

}
