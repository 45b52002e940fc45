/*
 * Resumes a waiting coroutine with true only when the reply starts "bf", "08", and with false
 * otherwise.
 */
package com.obverel.aiznz_new.ble

import com.gardatro.comm_lib.utils.PrintUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * 解析回包，以是否为 bf 08 恢复协程
 */
class ClickSoundCmdJobCallback(private val continuation: CancellableContinuation<Boolean>):(List<String>)-> Unit {
    override fun invoke(list: List<String>) {
        val result:Boolean = list.isNotEmpty() && list.getOrNull(0)!=null &&  list[0] == "bf" && list.getOrNull(1)!=null && list[1] == "08"
        // Only an active continuation is resumed, so a later reply or a cancelled coroutine just
        // logs and never resumes it twice.
        if (continuation.isActive)
            continuation.resume(result)
        else
            PrintUtils.p("协程已经被恢复，请勿重复恢复","Job has already done")
    }
}
