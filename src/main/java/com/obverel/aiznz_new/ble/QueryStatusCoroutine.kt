/*
 * Writes an empty payload with the value 1 through BleManage, wrapping the success and failure
 * lambdas in a QueryStatusCallback.
 */
package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope

import com.obverel.aiznz_new.ext.writeData

suspend fun queryStatusCoroutine(
    scope: LifecycleCoroutineScope,
    success: () -> Unit,
    failed: () -> Unit,
) {
    BleManage.writeData(
        scope,
        byteArrayOf(),
        1,
        QueryStatusCallback(success, failed)
    )
}
