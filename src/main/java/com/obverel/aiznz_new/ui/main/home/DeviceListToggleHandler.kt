/*
 * Opens DeviceLIstActivity only when invoked with true; a false result does nothing.
 */
package com.obverel.aiznz_new.ui.main.home

import com.obverel.aiznz_new.ui.main.mine.device_list.DeviceLIstActivity

object DeviceListToggleHandler : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        if (!isGranted) return
        DeviceLIstActivity.go()
    }
}
