package com.obverel.aiznz_new.ble.callback.wrapper

import com.obverel.aiznz_new.ble.model.BleDevice

/**
 * Only a success path exists.
 */
interface ReadRssiWrapperCallback {
    fun onReadRssiSuccess(device: BleDevice?, rssi: Int)
}
