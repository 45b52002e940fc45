/*
 * Binds BleDevice items into list rows that show the device name and a connected marker, and
 * passes each row tap to the bindConnected callback. The owner must assign bindConnected before
 * any row can be tapped, because reading an unset lateinit property throws.
 */
package com.obverel.aiznz_new.ui.main.mine.device_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.obverel.aiznz_new.ble.model.BleDevice
import com.obverel.aiznz_new.databinding.ItemAdapterDeviceBindListBinding

class DeviceListAdapter : BaseQuickAdapter<BleDevice, DeviceListAdapter.VH>() {
    class VH(
        group: ViewGroup,
        val binding: ItemAdapterDeviceBindListBinding = ItemAdapterDeviceBindListBinding.inflate(
            LayoutInflater.from(group.context),
            group,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: BleDevice?) {
        if (item == null) return
        holder.binding.apply {
            tvBleName.text = if (item.bleName.isNullOrEmpty()) "" else item.bleName
            // INVISIBLE rather than GONE keeps the marker's space, so row layout stays the same
            // whether or not the device is connected.
            ivBleConnected.visibility = if (item.isConnected()) View.VISIBLE else View.INVISIBLE
        }

        /**
         * The listener is set again on every bind, so a recycled row always reports the item it
         * currently shows.
         */
        holder.itemView.setOnClickListener {
            bindConnected.invoke(item)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Set by the screen that owns this adapter; it receives the tapped BleDevice.
     */
    lateinit var bindConnected: (BleDevice) -> Unit
}
