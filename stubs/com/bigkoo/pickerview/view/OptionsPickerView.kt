/*
 * Stand-in for Android-PickerView's options picker (com.bigkoo.pickerview), which no reachable
 * registry serves. Written from the app's calls (DialogUtilsExt.setArea): a dialog with a title
 * bar and two single-choice lists; the second shows the list that belongs to the first's choice.
 */
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.contrarywind.interfaces.IPickerViewData

class OptionsPickerView<T>(private val builder: OptionsPickerBuilder) {
    private val context = builder.context
    val dialog = Dialog(context)
    val dialogContainerLayout: ViewGroup = LinearLayout(context)
    private val list1 = ListView(context)
    private val list2 = ListView(context)
    private var options2Items: List<List<T>> = emptyList()

    init {
        val padding = dp(12)
        fun text(value: CharSequence, size: Int) = TextView(context).apply {
            text = value
            textSize = size.toFloat()
            setTextColor(Color.BLACK)
            setPadding(padding, padding, padding, padding)
        }
        val bar = LinearLayout(context)
        val cancel = text(builder.cancelText, builder.subCalSize)
        // With no cancel text set, this label is empty and does nothing. Android-PickerView
        // instead shows its own default cancel text, which cancels the dialog.
        if (builder.cancelText.isNotEmpty()) cancel.setOnClickListener { dialog.cancel() }
        bar.addView(cancel)
        bar.addView(text(builder.titleText, 18), LinearLayout.LayoutParams(0, -2, 1f))
        val confirm = text(context.getText(android.R.string.ok), builder.subCalSize)
        confirm.setOnClickListener {
            dialog.dismiss()
            builder.listener(chosen(list1), chosen(list2), 0, it)
        }
        bar.addView(confirm)
        val lists = LinearLayout(context)
        for (list in listOf(list1, list2)) {
            list.choiceMode = ListView.CHOICE_MODE_SINGLE
            lists.addView(list, LinearLayout.LayoutParams(0, dp(220), 1f))
        }
        list1.setOnItemClickListener { _, _, position, _ ->
            fill(list2, options2Items.getOrElse(position) { emptyList() })
        }
        (dialogContainerLayout as LinearLayout).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(bar)
            addView(View(context).apply { setBackgroundColor(builder.dividerColor) }, -1, 1)
            addView(lists)
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(FrameLayout(context).apply { addView(dialogContainerLayout) })
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable)
    }

    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>) {
        this.options2Items = options2Items
        fill(list1, options1Items)
        fill(list2, options2Items.getOrElse(0) { emptyList() })
    }

    fun show() = dialog.show()

    /** Shows the items' text with the first one chosen. */
    private fun fill(list: ListView, items: List<*>) {
        val texts = items.map { (it as? IPickerViewData)?.pickerViewText ?: it.toString() }
        val item = android.R.layout.simple_list_item_activated_1
        list.adapter = object : ArrayAdapter<String>(context, item, texts) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
                (super.getView(position, convertView, parent) as TextView).apply {
                    setTextColor(builder.textColorCenter)
                    textSize = builder.contentTextSize.toFloat()
                }
        }
        if (texts.isNotEmpty()) list.setItemChecked(0, true)
    }

    /** An empty list counts as position 0. */
    private fun chosen(list: ListView) = list.checkedItemPosition.coerceAtLeast(0)

    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
}
