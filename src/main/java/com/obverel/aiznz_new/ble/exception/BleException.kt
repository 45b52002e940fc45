/*
 * Serializable runtime exception for the BLE layer that can keep its cause in its own field
 * instead of the standard one.
 */
package com.obverel.aiznz_new.ble.exception

import java.io.Serializable

open class BleException : RuntimeException, Serializable {
    var exception: Throwable? = null
        private set

    constructor()

    constructor(message: String?) : super(message)

    /**
     * Returns the throwable given to the message-and-throwable constructor, which passes null
     * upward, and falls back to the standard cause otherwise.
     */
    override val cause: Throwable?
        get() = exception ?: super.cause

    constructor(message: String?, ex: Throwable?) : super(message, null) {
        exception = ex
    }

    constructor(cause: Throwable?) : super(cause)

    companion object {
        private const val serialVersionUID = -3677084962477320584L
    }
}
