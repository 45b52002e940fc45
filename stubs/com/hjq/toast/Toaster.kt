/*
 * Stand-in for the Toaster library (com.hjq.toast), which no reachable registry serves. Written
 * from the app's calls (ToastUtils): the toast is a plain android.widget.Toast at the set gravity.
 */
package com.hjq.toast

import android.app.Application
import android.view.Gravity
import android.widget.Toast
import com.hjq.toast.style.BlackToastStyle

object Toaster {
    private var application: Application? = null
    private var gravity = Gravity.BOTTOM
    private var xOffset = 0
    private var yOffset = 0

    fun init(application: Application) {
        this.application = application
    }

    fun isInit() = application != null

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    /** Text toasts keep the system's look, so the style is only accepted. */
    fun setStyle(style: BlackToastStyle) {
    }

    /** Must run on the main thread (ToastUtils posts it there). */
    fun show(text: CharSequence) {
        val toast = Toast.makeText(application, text, Toast.LENGTH_SHORT)
        // On Android 11+ targets text toasts ignore gravity; Toaster's own toast views keep it.
        toast.setGravity(gravity, xOffset, yOffset)
        toast.show()
    }
}
