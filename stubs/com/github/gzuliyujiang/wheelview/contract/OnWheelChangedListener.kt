/*
 * Stand-in for AndroidPicker's wheel listener (com.github.gzuliyujiang.wheelview), which no
 * reachable registry serves. Written from the app's calls; the stand-in wheel reports only
 * onWheelSelected, with the position of the selected item.
 */
package com.github.gzuliyujiang.wheelview.contract

import com.github.gzuliyujiang.wheelview.widget.WheelView

interface OnWheelChangedListener {
    fun onWheelScrolled(view: WheelView?, offset: Int)

    fun onWheelSelected(view: WheelView?, position: Int)

    fun onWheelScrollStateChanged(view: WheelView?, state: Int)

    fun onWheelLoopFinished(view: WheelView?)
}
