package com.obverel.aiznz_new.ble.request

import android.bluetooth.BluetoothGattCharacteristic
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.annotation.Implement
import com.obverel.aiznz_new.ble.callback.BleReadCallback
import com.obverel.aiznz_new.ble.callback.wrapper.ReadWrapperCallback
import com.obverel.aiznz_new.ble.model.BleDevice
import java.util.UUID

@Implement(ReadRequest::class)
class ReadRequest : ReadWrapperCallback {
    private var bleReadCallback: BleReadCallback? = null

    fun read(device: BleDevice?, callback: BleReadCallback?): Boolean {
        bleReadCallback = callback
        return device != null && Ble.bleRequestImpl.readCharacteristic(device.bleAddress)
    }

    fun readByUuid(device: BleDevice?, serviceUUID: UUID?, characteristicUUID: UUID?, callback: BleReadCallback?): Boolean {
        bleReadCallback = callback
        return device != null && Ble.bleRequestImpl.readCharacteristicByUuid(device.bleAddress, serviceUUID, characteristicUUID)
    }

    override fun onReadSuccess(device: BleDevice?, characteristic: BluetoothGattCharacteristic?) {
        if (device != null) bleReadCallback?.onReadSuccess(device, characteristic)
    }

    override fun onReadFailed(device: BleDevice?, failedCode: Int) {
        if (device != null) bleReadCallback?.onReadFailed(device, failedCode)
    }
}
