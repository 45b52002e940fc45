/*
 * Resumes the waiting coroutine with true only for a reply starting "bf","06", and with false
 * otherwise. getOrNull keeps short or empty replies from throwing.
 */
package com.obverel.aiznz_new.ble

import com.gardatro.comm_lib.utils.PrintUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class VoiceCmdAckCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : (List<String>) -> Unit {
    override fun invoke(data: List<String>) {
        val isSuc = data.run {
            isNotEmpty() && getOrNull(0) != null && this[0] == "bf" && getOrNull(1) != null && this[1] == "06"
        }
        // A second resume would throw, so a reply that arrives after completion or cancellation is
        // only logged.
        if (continuation.isActive) {
            continuation.resume(isSuc)
        } else {
            PrintUtils.p("\u534f\u7a0b\u5df2\u7ecf\u88ab\u6062\u590d\uff0c\u8bf7\u52ff\u91cd\u590d\u6062\u590d", "Job has already done")
        }
    }
}
