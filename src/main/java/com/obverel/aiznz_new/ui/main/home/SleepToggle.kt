/*
 * Toggles the mode held as workState 2: when it is active, this stops it with towingSet(0, 0, 0);
 * for any other state, including 1, it starts mode 2 with the saved sleep frequency and time. App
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

internal suspend fun HomeFragment.toggleSleep() {
    if (App.app.workState == 2) {
        // Logged before the stop is sent, so it runs even when the device rejects it.
        mViewModel.sleepUpdate()
        val accepted = BleCmd.towingSet(lifecycleScope, 0, 0, 0)
        if (accepted) {
            App.app.workState = 0
            onFragmentVisible()
            ToastUtils.toast(resources.getString(R.string.str_toast_regulating_of_breathing_close))

        }
    } else {
        val accepted = BleCmd.towingSet(
            lifecycleScope,
            2,
            SpBleData.sleep_frequency,
            SpBleData.sleep_Time
        )
        if (accepted) {
            mViewModel.sleepAdd(
                SpBleData.sleep_Time.toString(),
                SpBleData.sleep_frequency
            )
            App.app.workState = 2
            App.app.workTotalTime = SpBleData.sleep_Time
            App.app.workLastTime = SpBleData.sleep_Time
            onFragmentVisible()
            (mActivity as? MainActivity)?.refreshFloatView()
            ToastUtils.toast(resources.getString(R.string.str_toast_regulating_of_breathing_open))
        }
    }
}
