/*
 * Gives the library's complete-select button the ps_custom_complete_selected_layout layout,
 * inflated into this view through the inflateLayout override instead of the library's own layout.
 */
package com.obverel.aiznz_new.img_selected

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.luck.picture.lib.widget.CompleteSelectView
import com.obverel.aiznz_new.R

/**
 * 完成按钮, built from ps_custom_complete_selected_layout.
 */
class CustomCompleteSelectView(context: Context, attrs: AttributeSet?) : CompleteSelectView(context, attrs) {

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.ps_custom_complete_selected_layout, this)
    }
}
