/*
 * Exposes one lazily created wrapper instance that forwards post, sticky post and sticky removal
 * to greenrobot's shared default EventBus.
 */
package com.gardatro.comm_lib.evetbus

class EventBus

private constructor() {

    fun post(event: Any) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event)
    }

    fun postSticky(event: Any) {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(event)
    }

    fun removeStickyEvent(event: Any) {
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event)
    }

    // The holder object is initialized on first read of instance, so the wrapper is created once
    // and only when it is needed.
    private object Helper {
        val instance = EventBus()
    }

    companion object {
        val instance: EventBus
            get() = Helper.instance
    }
}
