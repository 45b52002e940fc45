/*
 * Scan listener: subclasses must handle each found device, while the start, stop and failure hooks
 * do nothing by default.
 */
package com.obverel.aiznz_new.ble.callback

import android.bluetooth.BluetoothDevice

abstract class BleScanCallback {
    abstract fun onLeScan(bluetoothDevice: BluetoothDevice?)

    open fun onScanFailed(errorMsg: String) {}

    open fun onStart() {}

    open fun onStop() {}
}
