/*
 * Writes upgrade data with 170 (hex aa, the second field VerUpgradeAckCallback checks) and passes
 * both optional callbacks on to handle the replies.
 */
package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope
import com.obverel.aiznz_new.ext.writeData

internal suspend fun LifecycleCoroutineScope.verUpgradeJob(
    data: ByteArray,
    osSendStart: (() -> Unit)?,
    osSendResult: ((Boolean) -> Unit)?,
) {
    BleManage.writeData(this, data, 170, VerUpgradeAckCallback(
        osSendStart,
        osSendResult
    ))
}
