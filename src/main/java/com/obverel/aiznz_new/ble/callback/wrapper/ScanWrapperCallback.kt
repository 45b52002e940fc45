/*
 * Scan listener that gets raw advertisement bytes with RSSI in onLeScan and a parsed ScanRecord in
 * onParsedData; failures arrive as integer codes.
 */
package com.obverel.aiznz_new.ble.callback.wrapper

import android.bluetooth.BluetoothDevice
import com.obverel.aiznz_new.ble.model.ScanRecord

interface ScanWrapperCallback {
    fun onStart()
    fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?)
    fun onParsedData(device: BluetoothDevice?, scanRecord: ScanRecord?)
    fun onScanFailed(errorCode: Int)
    fun onStop()
}
