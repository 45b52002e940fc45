/*
 * Gives the preview bottom bar the same ps_custom_bottom_nav_bar layout that CustomBottomNavBar
 * uses, inflated into this bar through the inflateLayout override.
 */
package com.obverel.aiznz_new.img_selected

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.luck.picture.lib.widget.PreviewBottomNavBar
import com.obverel.aiznz_new.R

/**
 * 预览底部栏, built from ps_custom_bottom_nav_bar.
 */
class CustomPreviewBottomNavBar(context: Context, attrs: AttributeSet?) : PreviewBottomNavBar(context, attrs) {

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.ps_custom_bottom_nav_bar, this)
    }
}
