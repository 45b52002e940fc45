package com.gardatro.comm_lib.action

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Posts to the main thread; callbacks posted through an owner are tagged with it, so
 * removeCallbacks() drops exactly that owner's pending ones.
 */
interface HandlerAction {

    fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0)

    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean =
        HANDLER.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis.coerceAtLeast(0))

    fun removeCallbacks(runnable: Runnable) = HANDLER.removeCallbacks(runnable, this)

    fun removeCallbacks() = HANDLER.removeCallbacksAndMessages(this)

    companion object {
        val HANDLER = Handler(Looper.getMainLooper())
    }
}
