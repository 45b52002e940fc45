/*
 * Opens a bottom list popup over the current top activity.
 */
package com.gardatro.popup_lib

import com.blankj.utilcode.util.ActivityUtils

object PopupManager {
    /**
     * 底部弹窗
     */
    fun showButtomPopup(
        isBackPressEnable: Boolean? = null,
        isOutSideDismiss: Boolean? = null,
        data: ArrayList<String>,
        onItemClick: (pos: Int) -> Unit
    ){
        val activity = ActivityUtils.getTopActivity()
        val popup = ButtomListPopup(activity)
        // A null flag means false, so by default neither outside taps nor back press close it.
        popup.setOutSideDismiss(isOutSideDismiss ?: false)
        popup.setBackPressEnable(isBackPressEnable ?: false)
        popup.show(data){onItemClick(it)}
    }
}
