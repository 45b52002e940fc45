/*
 * Renders each CountryCode row with its name and the code prefixed by "+", for example "86" is
 * shown as "+86". When the adapter's context is a CountryCodeActivity, tapping a row writes the
 * raw code to SpUserData.user_phone_country_code and finishes that activity.
 */
package com.obverel.aiznz_new.ui.main.mine.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.ItemAdapterCountryCodeBinding

class CountryCodeAdapter : BaseQuickAdapter<CountryCode, CountryCodeAdapter.CountryCodeHolder>() {
    class CountryCodeHolder(
        parent: ViewGroup,
        val mBinding: ItemAdapterCountryCodeBinding = ItemAdapterCountryCodeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)

    override fun onBindViewHolder(holder: CountryCodeHolder, position: Int, item: CountryCode?) {
        if (item == null) {
            return
        }
        holder.mBinding.tvCountry.text = item.country
        holder.mBinding.tvCode.text = "+" + item.code
        /**
         * The first row has no divider above it. Every later row shows one to separate it from the
         * row before.
         */
        holder.mBinding.splitLine.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.mBinding.llItem.setOnClickListener {
            // In any other context the tap does nothing, because the when has no other branch.
            when (context) {
                is CountryCodeActivity -> {
                    SpUserData.user_phone_country_code = item.code
                    (context as CountryCodeActivity).finish()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CountryCodeHolder {
        return CountryCodeHolder(parent)
    }
}
