package com.obverel.aiznz_new.img_selected

import android.content.Context
import android.util.AttributeSet
import com.luck.picture.lib.widget.PreviewTitleBar

/**
 * 预览标题栏, on the library's own title bar layout.
 */
class CustomPreviewTitleBar(context: Context, attrs: AttributeSet?) : PreviewTitleBar(context, attrs)
