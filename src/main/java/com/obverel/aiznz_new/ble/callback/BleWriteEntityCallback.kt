/*
 * Listener for a write in steps: success and failure are required, while progress and cancel are
 * optional.
 */
package com.obverel.aiznz_new.ble.callback

abstract class BleWriteEntityCallback {
    open fun onWriteProgress(progress: Double) {}
    abstract fun onWriteSuccess()
    abstract fun onWriteFailed()
    open fun onWriteCancel() {}
}
