/*
 * Verifies an SMS code for three flows: normal or visitor login, password recovery and account
 * deletion. Callers post a flow tag to the app-wide view model under
 * APP_LIVE_DATA_TAG_SMSCODE_LOGIN. On receiving it, the screen stores the tag, requests a code of
 * the matching type and relabels the hint and button. The resend countdown starts on entry and
 * again whenever the view model reports a code was sent. The login button checks the entered code,
 * then either forwards it to the reset or delete screen or runs the login call and navigates on
 * its result.
 */
package com.obverel.aiznz_new.ui.main.mine.login

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.cache.sp.SpGuideData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.cache.sp.SpVisitorData
import com.obverel.aiznz_new.databinding.ActivitySmsCodeLoginBinding
import com.obverel.aiznz_new.ext.startToActivityAndClearTop
import com.obverel.aiznz_new.helper.CountDownHelper
import com.obverel.aiznz_new.ui.main.MainActivity
import com.obverel.aiznz_new.ui.main.mine.destroy.UserDestroyActivity
import com.obverel.aiznz_new.ui.main.mine.device_list.DeviceLIstActivity
import com.obverel.aiznz_new.ui.main.mine.login.forget_psw.ResetPswActivity
import com.obverel.aiznz_new.utils.AppCheckEtInfo

class SmsCodeLoginActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySmsCodeLoginBinding
    private val mViewModel by viewModels<SmsCodeLoginViewModel>()
    // 跳转标记
    private var goTag: String = ""

    override fun initView() {
        setStatus()
        mBinding = ActivitySmsCodeLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The countdown starts right away, before any code request has completed, so resending is
        // blocked from the moment the screen opens.
        smsCodeCountDown()
        initClick()

        // 数据监听
        mViewModel.liveDataSmsCode.observe(this) { data ->
            if (data) {
                // 验证码倒计时
                smsCodeCountDown()
            }
        }

        // The country code and phone are joined with no separator, for example 86 and 123 give
        // "+86123".
        mBinding.userPhone.text = "+${SpUserData.user_phone_country_code}${SpUserData.user_phone}"

        // 数据监听
        App.app.appViewModel.apply {
            // Each tag received triggers a new code request, so posting the tag again sends
            // another SMS.
            getData<String>(APP_LIVE_DATA_TAG_SMSCODE_LOGIN).observe(this@SmsCodeLoginActivity) { tag ->
                goTag = tag // 跳转标记
                // goTag must be assigned before this call because the code type is chosen from it;
                // a resend tap before any tag arrives sends the "login" type.
                getSmsCode()
                // Any tag other than forget-password or destroy, including GO_TAG_SMSCODE_LOGIN,
                // gets the login labels.
                if (goTag == GO_TAG_DESTROY) {
                    mBinding.tvHint.text = resources.getString(R.string.str_login_verify_binding_phone) // 验证绑定手机号码
                    mBinding.login.text = resources.getString(R.string.str_confirm) // 确认
                }else if (goTag ==  GO_TAG_FORGET_PSW) {
                    mBinding.tvHint.text =resources.getString(R.string.str_login_tv_input_smscode_hint) // 输入收到的验证码
                    mBinding.login.text = resources.getString(R.string.str_next_step) // 下一步
                }else {
                    mBinding.tvHint.text = resources.getString(R.string.str_login_tv_input_smscode_hint) // 输入收到的验证码
                    mBinding.login.text = resources.getString(R.string.str_login) // 登录
                }
            }
        }

    }

    // 获取验证码
    private fun getSmsCode() {
        // 获取验证码
        mViewModel.getSmsCode(
            SpUserData.user_phone,
            if (goTag == GO_TAG_FORGET_PSW) {
                "findPwd" // 找回密码验证码类型
            }else if (goTag ==  GO_TAG_DESTROY) {
                "logOff" // 注销验证码类型
            }else {
                "login" // 登录验证码类型
            }
        )
    }

    private fun initClick() {
        // 返回
        mBinding.back.setOnClickListener {
            finish()
        }

        // 获取验证码
        mBinding.tvSmsCodeCountDown.setOnClickListener {
            getSmsCode()
        }

        // 登录/下一步
        mBinding.login.setOnClickListener {
            // Nothing happens on tap unless checkSmsCode returns a non-empty code.
            val smsCode = AppCheckEtInfo.checkSmsCode(mBinding.mySmsCodeEt.getSmsCodeText())

            if (!smsCode.isNullOrEmpty()) {
                // Tag checks come before the visitor check, so a visitor in the recovery or
                // deletion flow is routed there, not to phone binding.
                when {
                    // 找回密码
                    goTag == GO_TAG_FORGET_PSW -> {
                        // The code is stored under the target screen's key before that screen
                        // starts, so it can read the code from the app view model.
                        App.app.appViewModel.setData(ResetPswActivity.APP_LIVE_DATA_RESET_PSW, smsCode)
                        ResetPswActivity.go()
                    }
                    // 销毁账号
                    goTag == GO_TAG_DESTROY -> {
                        App.app.appViewModel.setData(UserDestroyActivity.APP_LIVE_DATA_TAG_DESTROY, smsCode)
                        UserDestroyActivity.go()
                    }
                    // 游客模式下绑定手机号登录
                    SpVisitorData.isVisitorLoginMode -> {
                        // The lambda clears both visitor flags before going to MainActivity, so
                        // the app leaves visitor mode once binding reports back.
                        mViewModel.guestBindPhoneLogin(SpUserData.user_phone, smsCode) {
                            // 游客模式退出
                            SpVisitorData.isVisitorLoginMode = false
                            SpVisitorData.isVisitorLoginFirst = false
                            startToActivityAndClearTop(MainActivity::class.java)
                        }
                    }
                    // 登录
                    else -> {
                        // 数据监听
                        mViewModel.smsCodeLogin.removeObservers(this@SmsCodeLoginActivity)
                        // Old observers are removed first, so repeated taps leave only one
                        // observer and one navigation per result.
                        mViewModel.smsCodeLogin.observe(this@SmsCodeLoginActivity) {
                            SpVisitorData.isVisitorLoginFirst = false
                            // 登录成功
                            startToActivityAndClearTop(MainActivity::class.java)
                            // 首次登录引导到设备列表
                            if (!SpGuideData.go_DeviceList) {
                                // The flag is set before navigating, so the device list guide
                                // opens only while the stored flag is false.
                                SpGuideData.go_DeviceList = true
                                DeviceLIstActivity.go()
                            }
                        }

                        // 登录
                        mViewModel.smsCodeLogin(SpUserData.user_phone, smsCode)
                    }
                }
            }
        }
    }

    // 验证码倒计时
    private fun smsCodeCountDown() {
        // The countdown is tied to this activity's lifecycleScope, which ends when the activity is
        // destroyed.
        CountDownHelper.smsCountDown(mBinding.tvSmsCodeCountDown, lifecycleScope)
    }


    companion object {
        const val GO_TAG_SMSCODE_LOGIN = "GO_TAG_SMSCODE_LOGIN" // 标记->是当前界面跳转的
        const val GO_TAG_FORGET_PSW = "GO_TAG_FORGET_PSW" // 标记->是忘记密码跳转的
        const val GO_TAG_DESTROY = "GO_TAG_DESTYOY" // 标记->是销毁跳转的

        const val APP_LIVE_DATA_TAG_SMSCODE_LOGIN = "APP_LIVE_DATA_TAG_SMSCODE_LOGIN" // 接受goTag

        /**
         * Starts the screen with no extras; the flow is chosen only by the tag posted under
         * APP_LIVE_DATA_TAG_SMSCODE_LOGIN.
         */
        fun go() {
            ActivityUtils.startActivity(SmsCodeLoginActivity::class.java)
        }
    }
}
