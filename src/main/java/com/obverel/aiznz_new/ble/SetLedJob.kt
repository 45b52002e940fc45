/*
 * Writes the given bytes through BleManage with the value 5 and resumes the continuation with the
 * reply strings, at most once.
 */
package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope

import com.gardatro.comm_lib.utils.PrintUtils
import com.obverel.aiznz_new.ext.writeData

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

suspend fun setLedJob(
    scope: LifecycleCoroutineScope,
    data: ByteArray,
    continuation: CancellableContinuation<List<String>>,
) {
    BleManage.writeData(scope, data, 5) {
        // Later replies only log, since resuming a continuation twice throws.
        if (continuation.isActive) {
            continuation.resume(it)
        } else {
            PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
        }
    }
}
