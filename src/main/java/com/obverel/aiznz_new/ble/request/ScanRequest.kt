/*
 * Runs a BLE scan in a lifecycle coroutine after checking BLE support, adapter state and
 * permissions, reporting each refusal as a message through the caller's callback. The scanner
 * reports back through this object's wrapper callbacks, which track whether a scan is running and
 * forward start, stop, device and failure events. A delayed handler task tagged with a token ends
 * the scan after the chosen period, and stopScan cancels that task before stopping the scanner.
 */
package com.obverel.aiznz_new.ble.request

import android.bluetooth.BluetoothDevice

import androidx.core.os.HandlerCompat
import androidx.lifecycle.LifecycleCoroutineScope

import com.gardatro.permission_lib.XcPermissionUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.annotation.Implement
import com.obverel.aiznz_new.ble.callback.BleScanCallback
import com.obverel.aiznz_new.ble.callback.wrapper.ScanWrapperCallback
import com.obverel.aiznz_new.ble.model.ScanRecord

import kotlinx.coroutines.launch

@Implement(ScanRequest::class)
class ScanRequest : ScanWrapperCallback {

    private var bleScanCallback: BleScanCallback? = null
    /**
     * Set only by onStart and cleared by onStop, so it tracks what the scanner reports rather than
     * what was requested.
     */
    private var isScanning = false
    private val TAG: String = javaClass.name

    private val HANDLER_TOKEN = "stop_token"

    fun startScan(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        callback: BleScanCallback?,
        scanPeriod: Long
    ) {
        requireNotNull(callback) { "BleScanCallback can not be null!" }
        bleScanCallback = callback
        lifecycleCoroutineScope.launch {
            if (!Ble.isSupportBle()) {
                bleScanCallback?.onScanFailed(App.app.resources.getString(R.string.ble_device_no_bluetooth))
                return@launch
            }

            if (!Ble.bluetoothAdapter.isEnabled) {
                bleScanCallback?.onScanFailed(App.app.resources.getString(R.string.ble_device_no_open))
                return@launch
            }

            val bean = XcPermissionUtils.blePermission()

            if (!bean.isOk) {
                bleScanCallback?.onScanFailed(bean.errMsg)
                return@launch
            }

            // A second start while scanning still replaces the stored callback above but starts
            // nothing.
            if (isScanning) {
                return@launch
            }

            // Stop scanning automatically once the scan period has elapsed
            if (scanPeriod >= 0) {
                // Only reached with a period of zero or more; a negative period posts no timer, so
                // the scan runs until stopScan is called.
                HandlerCompat.postDelayed(App.app.handler, {
                    if (isScanning) {
                        stopScan()
                    }
                }, HANDLER_TOKEN, scanPeriod)
            }

            Ble.bleScanner.startScan(this@ScanRequest)
        }
    }


    fun stopScan() {
        if (!Ble.bluetoothAdapter.isEnabled) {
            return
        }
        // Returns early also when no scan was reported started, leaving any pending timer in
        // place.
        if (!isScanning) {
            return
        }
        App.app.handler.removeCallbacksAndMessages(HANDLER_TOKEN)
        Ble.bleScanner.stopScan()
    }


    override fun onStart() {
        isScanning = true
        bleScanCallback?.onStart()
    }

    override fun onStop() {
        isScanning = false
        bleScanCallback?.onStop()
    }

    override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
        bleScanCallback?.onLeScan(device)
    }

    override fun onScanFailed(errorCode: Int) {
        bleScanCallback?.onScanFailed("onScanFailed$errorCode")
    }

    override fun onParsedData(device: BluetoothDevice?, scanRecord: ScanRecord?) {
    }
}
