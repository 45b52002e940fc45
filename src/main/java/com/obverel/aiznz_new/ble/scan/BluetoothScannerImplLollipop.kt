/*
 * Runs a platform Bluetooth LE scan and passes each result or failure to the wrapper callback
 * stored by BleScannerCompat, whose startScan sets it and reports onStart before the platform scan
 * begins.
 */
package com.obverel.aiznz_new.ble.scan

import android.annotation.SuppressLint
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.callback.wrapper.ScanWrapperCallback

class BluetoothScannerImplLollipop : BleScannerCompat() {
    @SuppressLint("MissingPermission")
    override fun startScan(scanWrapperCallback: ScanWrapperCallback) {
        super.startScan(scanWrapperCallback)
        Ble.bluetoothAdapter.bluetoothLeScanner?.startScan(scanCallback)
    }

    @SuppressLint("MissingPermission")
    override fun stopScan() {
        super.stopScan()
        Ble.bluetoothAdapter.bluetoothLeScanner?.stopScan(scanCallback)
    }

    /**
     * The same callback object must go to stopScan as to startScan, or the platform scan is not
     * stopped.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // A missing scan record passes null bytes and a null parsed record.
            scanWrapperCallback?.onLeScan(result.device, result.rssi, result.scanRecord?.bytes)
            scanWrapperCallback?.onParsedData(result.device, result.scanRecord)
        }

        override fun onScanFailed(errorCode: Int) {
            scanWrapperCallback?.onScanFailed(errorCode)
        }
    }
}
