package com.gardatro.comm_lib.action

import android.view.View

/**
 * Looks up a view of the screen by id.
 */
interface ClickAction {
    fun <V : View?> findViewById(id: Int): V?
}
