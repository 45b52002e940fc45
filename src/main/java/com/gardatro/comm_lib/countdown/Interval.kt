package com.gardatro.comm_lib.countdown

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.gardatro.comm_lib.action.HandlerAction
import java.util.concurrent.TimeUnit

/**
 * Counts down on the main thread from start to end, one step each period: subscribe sees every
 * value from start down to end, then finish runs once.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long,
) {
    private var count = start
    private var onTick: ((Interval, Long) -> Unit)? = null
    private var onFinish: ((Interval, Long) -> Unit)? = null

    private val ticker = object : Runnable {
        override fun run() {
            onTick?.invoke(this@Interval, count)
            if (count <= end) {
                onFinish?.invoke(this@Interval, count)
            } else {
                count--
                HandlerAction.HANDLER.postDelayed(this, unit.toMillis(period))
            }
        }
    }

    fun subscribe(block: (Interval, Long) -> Unit) = apply { onTick = block }

    fun finish(block: (Interval, Long) -> Unit) = apply { onFinish = block }

    /** Cancels the count-down when the owner is destroyed. */
    fun life(owner: LifecycleOwner) = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
    }

    fun start() = apply {
        cancel()
        count = start
        HandlerAction.HANDLER.post(ticker)
    }

    fun cancel() {
        HandlerAction.HANDLER.removeCallbacks(ticker)
    }
}
