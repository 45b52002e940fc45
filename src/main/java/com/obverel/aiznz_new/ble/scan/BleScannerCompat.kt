package com.obverel.aiznz_new.ble.scan

import com.obverel.aiznz_new.ble.callback.wrapper.ScanWrapperCallback

/**
 * Base of the scanners: start and stop report onStart/onStop to the wrapper callback, which is
 * how ScanRequest knows a scan is running.
 */
abstract class BleScannerCompat {
    var scanWrapperCallback: ScanWrapperCallback? = null

    /**
     * The callback is stored before onStart so that scan results can find it.
     */
    open fun startScan(scanWrapperCallback: ScanWrapperCallback) {
        this.scanWrapperCallback = scanWrapperCallback
        scanWrapperCallback.onStart()
    }

    /**
     * This does nothing before the first startScan.
     */
    open fun stopScan() {
        scanWrapperCallback?.onStop()
    }
}
