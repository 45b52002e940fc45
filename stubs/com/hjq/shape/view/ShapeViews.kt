/*
 * Stand-in for the ShapeView library's views (com.hjq.shape), which no reachable registry serves.
 * Written from the app's layouts and bindings: plain views that take their look from the layout.
 */
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

class ShapeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)

class ShapeImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)

class ShapeEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
