/*
 * Stand-in for the ShapeView library's drawable builder (com.hjq.shape), which no reachable
 * registry serves. Written from the app's calls (UserInfoActivity): it paints a solid colour as
 * the view's background.
 */
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    private var solidColor = 0

    fun setSolidColor(color: Int) = apply { solidColor = color }

    /** Keeps the shape (corners) of a GradientDrawable background the view already has. */
    fun intoBackground() {
        val drawable = view.background?.mutate() as? GradientDrawable ?: GradientDrawable()
        drawable.setColor(solidColor)
        view.background = drawable
    }
}
