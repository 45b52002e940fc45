/*
 * Shows toasts through Toaster, configuring it on the first call.
 */
package com.gardatro.comm_lib.utils

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import com.blankj.utilcode.util.Utils
import com.hjq.toast.Toaster
import com.hjq.toast.style.BlackToastStyle

object ToastUtils {
    fun toast(msg: String?) {
        if (!Toaster.isInit()) {
            Toaster.init(Utils.getApp())
            // The offset is a sixth of screen height: 1920 px gives 320.
            Toaster.setGravity(Gravity.TOP, 0, com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 6)
            Toaster.setStyle(BlackToastStyle())
        }
        if (msg?.isNotEmpty() == true) {
            // Posting to the main looper lets callers use any thread.
            Handler(Looper.getMainLooper()).post { Toaster.show(msg) }
        }
    }
}
