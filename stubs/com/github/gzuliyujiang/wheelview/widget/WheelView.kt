/*
 * Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview), which no reachable
 * registry serves. Written from the app's calls (CompleteUserAgeActivity): a single-choice list
 * showing the items' text; tapping an item selects it and reports its position.
 */
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.ListView
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListView(context, attrs) {
    private var data: List<*> = emptyList<Any>()

    init {
        choiceMode = CHOICE_MODE_SINGLE
    }

    fun setData(data: List<*>) {
        this.data = data
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_activated_1, data)
    }

    /** Selects the item equal to value, without telling the listener; does nothing if none is. */
    fun setDefaultValue(value: Any?) {
        val position = data.indexOf(value)
        if (position >= 0) {
            setItemChecked(position, true)
            setSelection(position)
        }
    }

    fun setOnWheelChangedListener(listener: OnWheelChangedListener?) {
        setOnItemClickListener { _, _, position, _ -> listener?.onWheelSelected(this, position) }
    }
}
