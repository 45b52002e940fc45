/*
 * Handles the reply to a towing-set write. A reply starting "bf","03" stores the requested mode
 * and time in the shared state on App.app and resumes the waiting coroutine with true. Any other
 * reply resumes it with false. After the first resume, later calls only log.
 */
package com.obverel.aiznz_new.ble

import com.gardatro.comm_lib.utils.PrintUtils
import com.obverel.aiznz_new.App
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class TowingSetAckCallback(
    private val modeTen: Int,
    private val timeTen: Int,
    private val continuation: CancellableContinuation<Boolean>
): (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        // A reply with fewer than two fields counts as a failure, so the indexing never goes out
        // of range.
        if (list.isNotEmpty() && list.size >= 2 && list[0] == "bf" && list[1] == "03"){
            App.app.apply {
                workState = modeTen
                workTotalTime = timeTen
                workLastTime = timeTen
            }
            // Resuming a continuation that is already resumed or cancelled would throw, so this
            // check absorbs repeated or late replies.
            if (continuation.isActive) {
                continuation.resume(true)
            } else {
                PrintUtils.p("\u534f\u7a0b\u5df2\u7ecf\u88ab\u6062\u590d\uff0c\u8bf7\u52ff\u91cd\u590d\u6062\u590d", "Job has already done")
            }
        } else {
            if (continuation.isActive) {
                continuation.resume(false)
            } else {
                PrintUtils.p("\u534f\u7a0b\u5df2\u7ecf\u88ab\u6062\u590d\uff0c\u8bf7\u52ff\u91cd\u590d\u6062\u590d", "Job has already done")
            }
        }
    }
}
