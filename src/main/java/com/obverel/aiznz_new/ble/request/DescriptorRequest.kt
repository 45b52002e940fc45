package com.obverel.aiznz_new.ble.request

import android.bluetooth.BluetoothGattDescriptor
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.annotation.Implement
import com.obverel.aiznz_new.ble.callback.BleReadDescCallback
import com.obverel.aiznz_new.ble.callback.BleWriteDescCallback
import com.obverel.aiznz_new.ble.callback.wrapper.DescWrapperCallback
import com.obverel.aiznz_new.ble.model.BleDevice
import java.util.UUID

@Implement(DescriptorRequest::class)
class DescriptorRequest : DescWrapperCallback {
    private var bleReadDescCallback: BleReadDescCallback? = null
    private var bleWriteDescCallback: BleWriteDescCallback? = null

    fun readDes(device: BleDevice, serviceUUID: UUID?, characteristicUUID: UUID?, descriptorUUID: UUID?, callback: BleReadDescCallback?): Boolean {
        bleReadDescCallback = callback
        return Ble.bleRequestImpl.readDescriptor(device.bleAddress, serviceUUID, characteristicUUID, descriptorUUID)
    }

    fun writeDes(device: BleDevice, data: ByteArray?, serviceUUID: UUID, characteristicUUID: UUID, descriptorUUID: UUID, callback: BleWriteDescCallback?): Boolean {
        bleWriteDescCallback = callback
        return Ble.bleRequestImpl.writeDescriptor(device.bleAddress, data, serviceUUID, characteristicUUID, descriptorUUID)
    }

    override fun onDescWriteSuccess(device: BleDevice?, descriptor: BluetoothGattDescriptor) {
        bleWriteDescCallback?.onDescWriteSuccess(device, descriptor)
    }

    override fun onDescWriteFailed(device: BleDevice?, failedCode: Int) {
        bleWriteDescCallback?.onDescWriteFailed(device, failedCode)
    }

    override fun onDescReadSuccess(device: BleDevice?, descriptor: BluetoothGattDescriptor) {
        bleReadDescCallback?.onDescReadSuccess(device, descriptor)
    }

    override fun onDescReadFailed(device: BleDevice?, failedCode: Int) {
        bleReadDescCallback?.onDescReadFailed(device, failedCode)
    }
}
