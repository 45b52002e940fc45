package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope

import com.gardatro.comm_lib.loading.LoadingUtils
import com.gardatro.comm_lib.utils.PrintUtils
import com.obverel.aiznz_new.ble.model.EntityData

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation exactly once: after the big-data write, with the pillow's verdict on
 * the image ("02" at index 2 of bf aa, or at index 10 of the old device's fe fe fe 69), false on
 * error; later callbacks only log.
 */
suspend fun sendNewosFileJob(
    scope: LifecycleCoroutineScope,
    data: EntityData, continuation: CancellableContinuation<Boolean>,
) {
    BleManage.bleWriteBigData(
        scope,
        data,
        {
            if (continuation.isActive) {
                // Guarded by isActive because resuming an already resumed or cancelled
                // continuation would throw.
                continuation.resume(it.getOrNull(2) == "02" || it.getOrNull(10) == "02")
            } else {
                PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
            }
        },
        {
            LoadingUtils.updateLoadingMessage("固件已上传:${(BigDecimal(it * 100).setScale(4, RoundingMode.HALF_UP))}%")
        },
        {
            if (continuation.isActive) {
                continuation.resume(false)
            } else {
                PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
            }
        })
}
