package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope
import com.obverel.aiznz_new.ext.writeData
import kotlin.jvm.internal.Ref

internal suspend fun LifecycleCoroutineScope.verUpgradeJob(
    data: Ref.ObjectRef<ByteArray>,
    osSendStart: (() -> Unit)?,
    osSendResult: ((Boolean) -> Unit)?,
) {
    // Both callbacks may be null, in which case replies are ignored; replies are tagged 170.
    BleManage.writeData(this, data.element, 170, VerUpgradeAckCallback(
        osSendStart,
        osSendResult
    ))
}
