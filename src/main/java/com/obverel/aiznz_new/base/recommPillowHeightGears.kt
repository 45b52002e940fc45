/*
 * Fetches the recommended pillow height, traction and breathing-exercise gears from the server and
 * stores them in SpUserData. When syncing is requested and the bound device is connected, it also
 * sends them to the device over BLE.
 */
package com.obverel.aiznz_new.base

import androidx.lifecycle.LifecycleCoroutineScope
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.BleCmd
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager

suspend fun recommPillowHeightGearsRequest(
    isSyncDevice: Boolean?,
    lifecycleCoroutineScope: LifecycleCoroutineScope
) {
    NetManager.request({
        NetManager.netService(ApiService::class.java).recommendPillowHeightGears()
    }, {
        // A null response leaves the stored recommendations unchanged and skips the device sync.
        it ?: return@request
        SpUserData.recommendPillowHeight = it.gearPh
        SpUserData.recommendTractionGears = it.gearTraction
        SpUserData.recommendBreathingExercise = it.gearSleep
        // A null isSyncDevice counts as false, so nothing is sent to the device.
        if (isSyncDevice == true){
            if (Ble.isConn(SpBleData.user_Bind_Ble_Address)){
                BleCmd.setDeviceRecommPillowHeightGears(lifecycleCoroutineScope)
            }
        }
    })
}
