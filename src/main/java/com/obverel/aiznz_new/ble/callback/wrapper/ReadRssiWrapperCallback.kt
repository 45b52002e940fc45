package com.obverel.aiznz_new.ble.callback.wrapper

import com.obverel.aiznz_new.ble.model.BleDevice

/**
 * Only a success path exists, with a non-null device.
 */
interface ReadRssiWrapperCallback {
    fun onReadRssiSuccess(device: BleDevice, rssi: Int)
}
