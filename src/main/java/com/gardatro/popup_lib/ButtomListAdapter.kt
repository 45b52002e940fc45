/*
 * Binds a list of strings to RecyclerView rows, one text view per row, using BaseQuickAdapter.
 */
package com.gardatro.popup_lib

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.gardatro.popup_lib.databinding.ItemPopupButtomListBinding

class ButtomListAdapter : BaseQuickAdapter<String, ButtomListAdapter.VH>() {

    override fun onBindViewHolder(vh: VH, position: Int, item: String?) {
        vh.binding.apply {
            // This return leaves onBindViewHolder, so a null item keeps whatever text the recycled
            // row held.
            if (item == null) return
            text.text = item
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding inflates without attaching to the parent; RecyclerView attaches the row itself.
     */
    class VH(parent: ViewGroup, val binding: ItemPopupButtomListBinding = ItemPopupButtomListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)):
        RecyclerView.ViewHolder(binding.root)
}
