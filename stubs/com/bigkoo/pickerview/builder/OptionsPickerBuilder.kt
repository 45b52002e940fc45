/*
 * Stand-in for Android-PickerView's options picker builder (com.bigkoo.pickerview), which no
 * reachable registry serves. Written from the app's calls (DialogUtilsExt.setArea).
 */
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * On confirm, listener gets the chosen positions of the columns (the stand-in shows two, so the
 * third is 0) and the confirm button.
 */
class OptionsPickerBuilder(internal val context: Context, internal val listener: (Int, Int, Int, View) -> Unit) {
    internal var titleText = ""
    internal var cancelText = ""
    internal var subCalSize = 17
    internal var dividerColor = Color.LTGRAY
    internal var textColorCenter = Color.BLACK
    internal var contentTextSize = 18
    internal var outSideCancelable = true

    fun setTitleText(text: String) = apply { titleText = text }

    fun setCancelText(text: String) = apply { cancelText = text }

    /** Text size (sp) of the cancel and confirm buttons. */
    fun setSubCalSize(size: Int) = apply { subCalSize = size }

    fun setDividerColor(color: Int) = apply { dividerColor = color }

    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }

    /** Text size (sp) of the lists' items. */
    fun setContentTextSize(size: Int) = apply { contentTextSize = size }

    fun setOutSideCancelable(cancelable: Boolean) = apply { outSideCancelable = cancelable }

    /** The stand-in picker always shows in a dialog. */
    fun isDialog(isDialog: Boolean) = this

    fun <T> build() = OptionsPickerView<T>(this)
}
