package com.obverel.aiznz_new.img_selected

import android.content.Context
import android.util.AttributeSet
import com.luck.picture.lib.widget.TitleBar

/**
 * 相册标题栏, on the library's own title bar layout.
 */
class CustomTitleBar(context: Context, attrs: AttributeSet?) : TitleBar(context, attrs)
