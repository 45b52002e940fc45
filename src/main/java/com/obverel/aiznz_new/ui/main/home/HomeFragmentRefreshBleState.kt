/*
 * Refreshes the home BLE display from whether the saved bound address is connected.
 */
package com.obverel.aiznz_new.ui.main.home

import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.cache.sp.SpBleData

fun HomeFragment.refreshBleStateFromSp() {
    refreshBleInfo(Ble.isConn(SpBleData.user_Bind_Ble_Address))
}
