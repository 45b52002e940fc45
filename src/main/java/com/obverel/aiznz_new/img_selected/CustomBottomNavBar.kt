/*
 * Replaces the album bottom bar's content with ps_custom_bottom_nav_bar by overriding the
 * library's inflateLayout hook and attaching that layout to this bar.
 */
package com.obverel.aiznz_new.img_selected

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.luck.picture.lib.widget.BottomNavBar
import com.obverel.aiznz_new.R

/**
 * 相册底部栏, built from ps_custom_bottom_nav_bar.
 */
class CustomBottomNavBar(context: Context, attrs: AttributeSet?) : BottomNavBar(context, attrs) {

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.ps_custom_bottom_nav_bar, this)
    }
}
