/*
 * Resumes a waiting coroutine with whether the reply starts "bf", "04".
 */
package com.obverel.aiznz_new.ble

import com.gardatro.comm_lib.utils.PrintUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * 解析回包，以是否为 bf 04 恢复协程
 */
class PillowHeightJobCallback(private val continuation: CancellableContinuation<Boolean>):(List<String>)-> Unit {
    override fun invoke(list: List<String>) {
        // A reply with fewer than two entries gives false instead of an index error.
        val result:Boolean = list.isNotEmpty() && list.size>=2 && list[0] == "bf" && list[1] == "04"
        // Skipping an inactive continuation stops a repeat reply from resuming it twice; the
        // repeat only logs.
        if (continuation.isActive)
            continuation.resume(result)
        else
            PrintUtils.p("协程已经被恢复，请勿重复恢复","Job has already done")
    }
}
