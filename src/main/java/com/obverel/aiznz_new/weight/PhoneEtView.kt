/*
 * Wraps a phone-number layout made of a country-code label and an edit field, and exposes both to
 * callers. The label is filled once from SpUserData at construction. Tapping it opens
 * CountryCodeActivity unless App reports a China channel.
 */
package com.obverel.aiznz_new.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.ViewMergePhoneEtBinding
import com.obverel.aiznz_new.ui.main.mine.login.CountryCodeActivity

class PhoneEtView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private val mBinding: ViewMergePhoneEtBinding =
        ViewMergePhoneEtBinding.inflate(LayoutInflater.from(mContext), this)

    init {
        // Set only here, so a later change to the stored code shows only if a caller updates
        // tvCountryCode().
        mBinding.phoneCountryCode.text = "+${SpUserData.user_phone_country_code}"
        mBinding.phoneCountryCode.setOnClickListener {
            if (App.app.isChinaChannel()) return@setOnClickListener
            CountryCodeActivity.go()
        }
    }

    fun editText(): AppCompatEditText = mBinding.phone
    fun tvCountryCode(): TextView = mBinding.phoneCountryCode

}
