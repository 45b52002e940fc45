package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope
import com.obverel.aiznz_new.ext.writeData
import kotlinx.coroutines.CancellableContinuation

//枕头高度指令
suspend fun pillowHeightJob(
    scope: LifecycleCoroutineScope,
    byteArray: ByteArray,
    continuation: CancellableContinuation<Boolean>
) {
    //将回调复写，并将结果传递到下游
    BleManage.writeData(scope, byteArray, 4, PillowHeightJobCallback(continuation))
}
