/*
 * Starts an RSSI read through the shared Ble request implementation and forwards a successful
 * reading to the callback stored by the last readRssi call.
 */
package com.obverel.aiznz_new.ble.request

import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.annotation.Implement
import com.obverel.aiznz_new.ble.callback.BleReadRssiCallback
import com.obverel.aiznz_new.ble.callback.wrapper.ReadRssiWrapperCallback
import com.obverel.aiznz_new.ble.model.BleDevice

@Implement(ReadRssiRequest::class)
class ReadRssiRequest: ReadRssiWrapperCallback {
    private var readRssiCallback: BleReadRssiCallback? = null

    fun readRssi(device: BleDevice?, callback: BleReadRssiCallback?): Boolean? {
        readRssiCallback = callback
        // A null device yields false without touching the implementation, yet the callback is
        // still replaced.
        return if (device == null) {
            false
        } else Ble.bleRequestImpl.readRssi(device.bleAddress)

    }

    override fun onReadRssiSuccess(device: BleDevice?, rssi: Int) {
        readRssiCallback?.onReadRssiSuccess(device, rssi)
    }
}
