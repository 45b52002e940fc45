/*
 * Drives Interval under Robolectric by idling the main looper, either without moving the clock or
 * by advancing it a set time, and records the count left at each tick and each finish call. One
 * test expects a full count down to zero followed by a single finish. The other expects the count
 * to stop without finishing once the owner is destroyed, a second start to begin again at the full
 * count, and cancel to stop it.
 */
package com.gardatro.comm_lib.countdown

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The work countdown as WorkActivity and MainActivity drive it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntervalTest {
    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread check, and the owner starts out in RESUMED.
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun countsDownEverySecondThenFinishes() {
        val ticks = mutableListOf<Long>()
        var finished = 0
        Interval(0, 1, TimeUnit.SECONDS, 3).life(owner)
            .subscribe { _, left -> ticks += left }
            .finish { _, _ -> finished++ }
            .start()
        // Idling without advancing time runs only what is due now, so only the first tick, 3, is
        // expected.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(3L), ticks)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(listOf(3L, 2L, 1L, 0L), ticks)
        assertEquals(1, finished)
    }

    @Test
    fun stopsWhenCancelledOrItsOwnerIsDestroyed() {
        val ticks = mutableListOf<Long>()
        var finished = false
        val interval = Interval(0, 1, TimeUnit.SECONDS, 5).life(owner)
            .subscribe { _, left -> ticks += left }
            .finish { _, _ -> finished = true }
            .start()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(listOf(5L, 4L), ticks)
        assertEquals(false, finished)

        interval.start()
        ShadowLooper.idleMainLooper()
        interval.cancel()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(listOf(5L, 4L, 5L), ticks)
    }
}
