/*
 * Stand-in for the ShapeView library's layouts (com.hjq.shape), which no reachable registry
 * serves. Written from the app's layouts, bindings and UserInfoActivity's background colouring.
 */
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}

/**
 * Unlike ShapeView's, this has no shapeDrawableBuilder.
 */
class ShapeConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
