package com.gardatro.comm_lib.action

import android.os.Bundle

/**
 * The arguments a screen was opened with.
 */
interface BundleAction {
    fun getBundle(): Bundle?
}
