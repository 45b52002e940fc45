/*
 * Handles the first step of changing the login password. When the screen opens, it requests an SMS
 * code for the stored phone with the "findPwd" purpose, and a true reply starts the resend
 * countdown. On confirm, it checks the entered code and puts it in the app-wide view model under
 * SetLoginPswActivity's tag. It then opens that screen and closes this one.
 */
package com.obverel.aiznz_new.ui.main.mine.login.set_login_psw

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.ActivitySmsCodeSetPswBinding
import com.obverel.aiznz_new.helper.CountDownHelper
import com.obverel.aiznz_new.utils.AppCheckEtInfo
import java.text.MessageFormat

/**
 * 验证是否修改登录密码
 * 修改登录密码操作：
 * 1、验证手机
 * 2、设置密码
 */

class SmsCodeCheckSetPswActivity : BaseActivity() {
    private val mViewModel: SmsCodeCheckSetPswViewModel by viewModels()
    private lateinit var mBinding:ActivitySmsCodeSetPswBinding

    override fun initView() {
        setStatus(false)
        mBinding= ActivitySmsCodeSetPswBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initClick()
        // The code is requested as soon as the screen is built, after the binding exists, because
        // the countdown writes to its views.
        netGetSmsCode()
    }

    private fun netGetSmsCode(){
        // The countdown starts only when the request reports true. A failed send leaves the resend
        // button usable. Observed once, so a resend neither replays the last result nor adds a
        // second countdown.
        if (!mViewModel.liveDataSmsCode.hasObservers()) mViewModel.liveDataSmsCode.observe(this@SmsCodeCheckSetPswActivity){
            if(it){
                smsCodeCountDown()
            }
        }
        mViewModel.getSmsCode(SpUserData.user_phone,"findPwd")
    }

    private fun initClick(){
        mBinding.back.run {
            setOnClickListener { finish() }
        }
        mBinding.tvSmsCodeCountDown.run {
            setOnClickListener {
                netGetSmsCode()
            }
        }
        mBinding.confirm.run {
            setOnClickListener {
                // If checkSmsCode returns null or empty, the tap does nothing and the user stays
                // on this screen.
                val smsCode = AppCheckEtInfo.checkSmsCode(mBinding.mySmsCodeEt.getSmsCodeText())
                if (!smsCode.isNullOrEmpty()) {
                    // The code reaches the next screen only through this app-wide store, so it is
                    // set before that screen is started.
                    App.app.appViewModel.setData(SetLoginPswActivity.APP_LIVE_DATA_TAG_SET_LOGIN_PSW, smsCode)
                    SetLoginPswActivity.go()
                    finish()
                }
            }
        }
    }

        private fun smsCodeCountDown(){
        mBinding.tvSmsCodeCountDown.apply {
            // Passing lifecycleScope ties the countdown to this activity's lifecycle.
            CountDownHelper.smsCountDown(
                this,
                lifecycleScope
            )
        }
    }

    override fun onResume() {
        super.onResume()
        with(mBinding){
            // This runs in onResume, so the hint re-reads the stored number each time the screen
            // returns. For example, country code 44 and phone 7000000000 fill the placeholder as
            // "+44  7000000000", with two spaces.
            tvPhoneNumHint.text=
                MessageFormat(getString(R.string.str_login_smscode_check_hint))
                    .format(arrayOf("+${SpUserData.user_phone_country_code}  ${SpUserData.user_phone}"))
        }
    }

    companion object{
        fun go(){
            ActivityUtils.startActivity(SmsCodeCheckSetPswActivity::class.java)
        }
    }
}
