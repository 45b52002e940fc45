package com.gardatro.comm_lib.action

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Posts to the main thread; callbacks posted through an owner are tagged with it, so
 * removeCallbacks() drops exactly that owner's pending ones.
 */
interface HandlerAction {

    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean =
        HANDLER.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis.coerceAtLeast(0))

    fun removeCallbacks() = HANDLER.removeCallbacksAndMessages(this)

    companion object {
        val HANDLER = Handler(Looper.getMainLooper())
    }
}
