package com.obverel.aiznz_new.ble.callback.wrapper

import android.bluetooth.BluetoothGattDescriptor
import com.obverel.aiznz_new.ble.model.BleDevice

/**
 * One interface carries both read and write results with a non-null descriptor.
 */
interface DescWrapperCallback {
    fun onDescWriteSuccess(device: BleDevice?, descriptor: BluetoothGattDescriptor)
    fun onDescWriteFailed(device: BleDevice?, failedCode: Int)
    fun onDescReadSuccess(device: BleDevice?, descriptor: BluetoothGattDescriptor)
    fun onDescReadFailed(device: BleDevice?, failedCode: Int)
}
