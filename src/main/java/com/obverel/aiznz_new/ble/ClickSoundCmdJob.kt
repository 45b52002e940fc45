package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope
import com.obverel.aiznz_new.ext.writeData
import kotlinx.coroutines.CancellableContinuation

//点击声音指令
suspend fun clickSoundCmdJob(
    scope: LifecycleCoroutineScope,
    byteArray: ByteArray,
    continuation: CancellableContinuation<Boolean>
) {
    //将回调复写，并将结果传递到下游
    BleManage.writeData(scope, byteArray, 8, ClickSoundCmdJobCallback(continuation))
}
