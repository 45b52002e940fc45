package com.obverel.aiznz_new.ui.main.home

import androidx.lifecycle.lifecycleScope

import com.gardatro.comm_lib.utils.ToastUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.ble.BleCmd
import com.obverel.aiznz_new.ble.utils.TenUtils

internal suspend fun HomeFragment.toggleLed() {
    // The target state is computed up front, but the cached flag only flips after the device
    // acknowledges.
    val open = !App.app.isLedOpen
    val hex = TenUtils.tenToHex(if (open) 1 else 0)
    val color = TenUtils.tenToHex(App.app.ledColor)
    val luminance = TenUtils.tenToHex(App.app.ledLuminance)
    val reply = BleCmd.setLed(lifecycleScope, hex, color, luminance)
    // A successful LED reply starts with "bf" followed by "05"
    if (reply.size >= 2 && reply[0] == "bf" && reply[1] == "05") {
        // Set to the state that was sent, so a second tap in flight cannot flip it back.
        App.app.isLedOpen = open
        onFragmentVisible()
        ToastUtils.toast(
            resources.getString(
                if (App.app.isLedOpen) R.string.str_toast_led_open else R.string.str_toast_led_close
            )
        )
    }
}
