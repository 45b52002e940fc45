package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope
import com.obverel.aiznz_new.ext.writeAnyData

//查询旧设备os版本号
suspend fun oldDeviceOsVerJob(
    scope: LifecycleCoroutineScope,
    byteArray: ByteArray,
    result: (Int) -> Unit
) {
    //将回调复写，并将结果传递到下游
    BleManage.writeAnyData(scope, byteArray, OldDeviceOsVerCallback(result))
}
