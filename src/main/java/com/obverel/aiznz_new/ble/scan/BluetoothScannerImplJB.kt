/*
 * Starts and stops a BLE scan through the legacy BluetoothAdapter LeScanCallback API and hands
 * each result to the scanWrapperCallback it inherits from BleScannerCompat.
 */
package com.obverel.aiznz_new.ble.scan

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.callback.wrapper.ScanWrapperCallback

class BluetoothScannerImplJB : BleScannerCompat() {
    @SuppressLint("MissingPermission")
    override fun startScan(scanWrapperCallback: ScanWrapperCallback) {
        super.startScan(scanWrapperCallback)
        Ble.bluetoothAdapter.startLeScan(leScanCallback)
    }

    @SuppressLint("MissingPermission")
    override fun stopScan() {
        super.stopScan()
        Ble.bluetoothAdapter.stopLeScan(leScanCallback)
    }

    /**
     * The same instance goes to startLeScan and stopLeScan, because the adapter picks the scan to
     * stop by this object; results that arrive while scanWrapperCallback is null are dropped.
     */
    private val leScanCallback =
        @SuppressLint("MissingPermission")
        BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
            scanWrapperCallback?.onLeScan(device, rssi, scanRecord)
        }
}
