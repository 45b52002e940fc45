/*
 * Toggles the mode held as workState 1: when it is active, this stops it with towingSet(0, 0, 0);
 * for any other state, including 2, it starts mode 1 with the saved towing gear and time. App
 * state, the screen and the toast change only when the device accepts the command.
 */
package com.obverel.aiznz_new.ui.main.home

import androidx.lifecycle.lifecycleScope

import com.gardatro.comm_lib.utils.ToastUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.ble.BleCmd
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.ui.main.MainActivity

internal suspend fun HomeFragment.toggleTraction() {
    if (App.app.workState == 1) {
        // Logged before the stop is sent, so it runs even when the device rejects it.
        mViewModel.tractionUpdate()
        val accepted = BleCmd.towingSet(lifecycleScope, 0, 0, 0)
        if (accepted) {
            App.app.workState = 0
            onFragmentVisible()
            ToastUtils.toast(resources.getString(R.string.str_toast_traction_close))
        }
    } else {
        val accepted = BleCmd.towingSet(
            lifecycleScope,
            1,
            SpBleData.towing_gear,
            SpBleData.towing_Time
        )
        if (accepted) {
            mViewModel.tractionAdd(
                SpBleData.towing_Time.toString(),
                SpBleData.towing_gear
            )
            App.app.workState = 1
            App.app.workTotalTime = SpBleData.towing_Time
            App.app.workLastTime = SpBleData.towing_Time
            onFragmentVisible()
            (mActivity as? MainActivity)?.refreshFloatView()
            ToastUtils.toast(
                resources.getString(R.string.str_toast_traction_open)
            )
        }
    }
}
