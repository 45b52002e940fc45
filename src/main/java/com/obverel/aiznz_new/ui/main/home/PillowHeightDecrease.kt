/*
 * Asks the device for one step lower; the cached height drops and the screen refreshes only on
 * acceptance.
 */
package com.obverel.aiznz_new.ui.main.home

import androidx.lifecycle.lifecycleScope

import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.ble.BleCmd

internal suspend fun HomeFragment.decreasePillowHeight() {
    if (BleCmd.pillowHeight(lifecycleScope, App.app.pillowHeight - 1)) {
        App.app.pillowHeight--
        onFragmentVisible()
    }
}
