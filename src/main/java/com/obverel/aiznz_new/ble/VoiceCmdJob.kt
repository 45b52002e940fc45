/*
 * Writes voice-command data with 6 and a VoiceCmdAckCallback, which resumes the caller's
 * continuation with whether the reply matched.
 */
package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope
import com.obverel.aiznz_new.ext.writeData
import kotlinx.coroutines.CancellableContinuation

internal suspend fun LifecycleCoroutineScope.voiceCmdJob(
    data: ByteArray,
    continuation: CancellableContinuation<Boolean>,
) {
    BleManage.writeData(this, data, 6, VoiceCmdAckCallback(continuation))
}
