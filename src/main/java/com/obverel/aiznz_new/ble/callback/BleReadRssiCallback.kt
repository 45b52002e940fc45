/*
 * Abstract base for a signal strength reading; its one success handler is empty.
 */
package com.obverel.aiznz_new.ble.callback

import com.obverel.aiznz_new.ble.model.BleDevice

abstract class BleReadRssiCallback {
    fun onReadRssiSuccess(device: BleDevice?, rssi: Int) {}
}
