/*
 * Sends towing-set data through BleManage.writeData with 3 and a TowingSetAckCallback that carries
 * the mode, time and the caller's continuation for the reply.
 */
package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope
import com.obverel.aiznz_new.ext.writeData
import kotlinx.coroutines.CancellableContinuation

internal suspend fun LifecycleCoroutineScope.towingSetJob(
    data: ByteArray,
    mode: Int,
    time: Int,
    continuation: CancellableContinuation<Boolean>,
) {
    BleManage.writeData(this, data, 3, TowingSetAckCallback(
        mode,
        time,
        continuation
    ))
}
