package com.obverel.aiznz_new.ble.request

import android.bluetooth.BluetoothGattCharacteristic
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.annotation.Implement
import com.obverel.aiznz_new.ble.callback.BleWriteCallback
import com.obverel.aiznz_new.ble.callback.BleWriteEntityCallback
import com.obverel.aiznz_new.ble.callback.wrapper.WriteWrapperCallback
import com.obverel.aiznz_new.ble.model.BleDevice
import com.obverel.aiznz_new.ble.model.EntityData
import com.obverel.aiznz_new.ble.utils.ByteUtils
import java.util.UUID

/**
 * Single writes report to the latest BleWriteCallback. An entity is cut into packets of its
 * packLength; each packet is written after the previous one's write callback (plus its delay
 * outside auto-write mode), with progress as the part of the data written so far.
 */
@Implement(WriteRequest::class)
class WriteRequest : WriteWrapperCallback {
    private var bleWriteCallback: BleWriteCallback? = null
    private var entityCallback: BleWriteEntityCallback? = null
    private var entityData: EntityData? = null
    private var entityOffset = 0

    /**
     * The callback is replaced even when device or data is null, and then false is returned with
     * nothing written. While an entity is in progress, write results go to the entity and not to
     * this callback.
     */
    fun write(device: BleDevice?, data: ByteArray?, callback: BleWriteCallback?): Boolean {
        bleWriteCallback = callback
        return device != null && data != null && Ble.bleRequestImpl.writeCharacteristic(device.bleAddress, data)
    }

    fun writeByUuid(device: BleDevice?, data: ByteArray?, serviceUUID: UUID?, characteristicUUID: UUID?, callback: BleWriteCallback?): Boolean {
        bleWriteCallback = callback
        return device != null && data != null &&
                Ble.bleRequestImpl.writeCharacteristicByUuid(device.bleAddress, data, serviceUUID, characteristicUUID)
    }

    fun writeEntity(device: BleDevice?, data: ByteArray?, packLength: Int, delay: Int, callback: BleWriteEntityCallback?) {
        // A null device becomes an empty address, and null data becomes an empty array.
        writeEntity(
            EntityData.Builder().setAddress(device?.bleAddress ?: "").setData(data ?: ByteArray(0))
                .setPackLength(packLength).setDelay(delay.toLong()).build(), callback
        )
    }

    fun writeEntity(entityData: EntityData, callback: BleWriteEntityCallback?) {
        this.entityData = entityData
        entityCallback = callback
        entityOffset = 0
        writeNextPacket()
    }

    fun cancelWriteEntity() {
        // When no entity is in progress, cancel sends no onWriteCancel.
        if (entityData == null) return
        entityData = null
        entityCallback?.onWriteCancel()
    }

    private fun writeNextPacket() {
        val entity = entityData ?: return
        val start = entityOffset
        // With packLength 20 and 50 bytes, the packets cover 0–20, 20–40 and 40–50.
        entityOffset = minOf(start + entity.packLength, entity.data.size)
        // The write callback may come before writeCharacteristic returns, so the offset moves first.
        if (!Ble.bleRequestImpl.writeCharacteristic(entity.address, ByteUtils.subArray(entity.data, start, entityOffset))) {
            onWriteFailed(null, -1)
        }
    }

    override fun onWriteSuccess(device: BleDevice?, characteristic: BluetoothGattCharacteristic) {
        val entity = entityData
        if (entity == null) {
            bleWriteCallback?.onWriteSuccess(device, characteristic)
            return
        }
        // Progress is the bytes written over the total, for example 40 / 50 = 0.8.
        entityCallback?.onWriteProgress(entityOffset.toDouble() / entity.data.size)
        if (entityOffset >= entity.data.size) {
            // The entity is cleared before the callback, so a writeEntity started from inside the
            // callback is kept.
            entityData = null
            entityCallback?.onWriteSuccess()
        } else {
            // The posted step reads entityData again, so a cancel or failure during the delay
            // stops it.
            App.app.handler.postDelayed({ writeNextPacket() }, if (entity.isAutoWriteMode) 0 else entity.delay)
        }
    }

    override fun onWriteFailed(device: BleDevice?, failedCode: Int) {
        if (entityData == null) {
            bleWriteCallback?.onWriteFailed(device, failedCode)
            return
        }
        entityData = null
        entityCallback?.onWriteFailed()
    }
}
