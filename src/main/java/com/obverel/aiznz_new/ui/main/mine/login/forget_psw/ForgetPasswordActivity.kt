/*
 * Collects a phone number for the forgotten-password flow and hands off to SMS verification. The
 * login button checks the number with AppCheckEtInfo.checkPhone and saves the result in
 * SpUserData.user_phone. It then posts GO_TAG_FORGET_PSW to the app-wide view model under
 * SmsCodeLoginActivity's key, and only then starts that screen. mBinding is set in initView, which
 * must run before any click or onResume touches it.
 */
package com.obverel.aiznz_new.ui.main.mine.login.forget_psw

import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.ActivityForgetPasswordBinding
import com.obverel.aiznz_new.ui.main.mine.login.SmsCodeLoginActivity
import com.obverel.aiznz_new.utils.AppCheckEtInfo

class ForgetPasswordActivity : BaseActivity() {

    private lateinit var mBinding: ActivityForgetPasswordBinding

    companion object {
        fun go() {
            ActivityUtils.startActivity(ForgetPasswordActivity::class.java)
        }
    }

    private fun initClick() {
        mBinding.back.setOnClickListener {
            finish()
        }

        // Toggles the agreement checkbox image
        mBinding.ivIsokPrivate.setOnClickListener { iv ->
            (iv as ImageView).apply {
                // Compares drawable constant states: only when the "select" image is showing does
                // it switch to "selected"; any other image goes back to "select".
                if (drawable.constantState?.equals(this@ForgetPasswordActivity.resources.getDrawable(R.mipmap.ic_user_agreement_select).constantState) == true) {
                    setImageResource(R.mipmap.ic_user_agreement_selected)
                } else {
                    setImageResource(R.mipmap.ic_user_agreement_select)
                }
            }
        }

        mBinding.login.setOnClickListener {
            AppCheckEtInfo.checkPhone(mBinding.myPhone.editText()).apply {
                // A null or empty result means the number failed the check, so nothing is saved
                // and no screen is started.
                if (!this.isNullOrEmpty()) {
                    SpUserData.user_phone = this
                    App.app.appViewModel.setData(SmsCodeLoginActivity.APP_LIVE_DATA_TAG_SMSCODE_LOGIN, SmsCodeLoginActivity.GO_TAG_FORGET_PSW)
                    SmsCodeLoginActivity.go()
                }
            }
        }
    }

    override fun initView() {
        setStatus()
        ActivityForgetPasswordBinding.inflate(layoutInflater).apply {
            mBinding = this
            setContentView(root)
        }

        initClick()
    }

    override fun onResume() {
        super.onResume()
        mBinding.myPhone.editText().setHint(resources.getString(R.string.str_login_et_phone_hint))
        // Refreshed on each resume so a country code changed elsewhere shows on return; for
        // example, a stored 86 renders as "+86".
        mBinding.myPhone.tvCountryCode().text = "+${SpUserData.user_phone_country_code}"
    }

}
