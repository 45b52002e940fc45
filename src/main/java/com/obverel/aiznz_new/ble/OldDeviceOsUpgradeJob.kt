package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope
import com.obverel.aiznz_new.ext.writeAnyData

//升级旧设备os
suspend fun oldDeviceOsUpgradeJob(
    scope: LifecycleCoroutineScope,
    byteArray: ByteArray,
    osReceiveStart: (() -> Unit)?,
    osReceiveResult: ((Boolean) -> Unit)?
) {
    //将回调复写，并将结果传递到下游
    BleManage.writeAnyData(scope, byteArray, OldDeviceOsUpgradeCallback(osReceiveStart, osReceiveResult))
}
