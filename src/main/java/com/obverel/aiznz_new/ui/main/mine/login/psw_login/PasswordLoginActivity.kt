/*
 * Phone-and-password sign-in screen. The login button checks the phone field, then the password
 * field, then the agreement tick. Only then does it observe PswLoginViewModel.pswLoginData and
 * call pswLogin. On success it may save the credentials, clears the visitor flags and opens
 * MainActivity, plus the device list when the login guide has not been done. Two toggle icons are
 * redrawn from state: SpUserData.user_is_save_psw for the save-password option and isAgreePrivate
 * for the agreement tick.
 */
package com.obverel.aiznz_new.ui.main.mine.login.psw_login

import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.cache.sp.SpGuideData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.cache.sp.SpVisitorData
import com.obverel.aiznz_new.databinding.ActivityLoginPasswordBinding
import com.obverel.aiznz_new.ext.appUserAgreementSpan
import com.obverel.aiznz_new.ext.startToActivityAndClearTop
import com.obverel.aiznz_new.ext.toast
import com.obverel.aiznz_new.ui.main.MainActivity
import com.obverel.aiznz_new.ui.main.mine.device_list.DeviceLIstActivity
import com.obverel.aiznz_new.ui.main.mine.login.forget_psw.ForgetPasswordActivity
import com.obverel.aiznz_new.utils.AppCheckEtInfo

class PasswordLoginActivity : BaseActivity() {

    private lateinit var mBinding: ActivityLoginPasswordBinding
    private val mViewModel : PswLoginViewModel by viewModels()

    companion object{
        fun go(){
            ActivityUtils.startActivity(PasswordLoginActivity::class.java)
        }
    }

    /**
     * Held only in this instance and starts false, so the agreement must be ticked again each time
     * the screen is created.
     */
    private var isAgreePrivate : Boolean = false

    override fun initView() {
        setStatus()
        mBinding = ActivityLoginPasswordBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        rememberPsw()
        initClick()

    }

    /**
     * Only redraws the icon from the stored flag; the field contents are filled in onResume.
     */
    private fun rememberPsw() {
        if (SpUserData.user_is_save_psw){
            mBinding.ivSavePsw.setImageResource(R.mipmap.ic_user_agreement_selected)
        }else{
            mBinding.ivSavePsw.setImageResource(R.mipmap.ic_user_agreement_select)
        }
    }

    private fun initClick() {

        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.tvForgetPsw.setOnClickListener {
            ForgetPasswordActivity.go()
        }
        mBinding.llSavePsw.setOnClickListener {
            // Saved at once, before any login. Turning it off leaves any previously stored phone
            // and password in SpUserData.
            SpUserData.user_is_save_psw = !SpUserData.user_is_save_psw
            rememberPsw()
        }
        mBinding.ivUserIsokPrivate.setOnClickListener {
            isAgreePrivate = !isAgreePrivate
            refreshPrivateAgreementIcon()
        }
        mBinding.login.setOnClickListener {
            // Login goes ahead only when checkPhone and then checkPsw both return a non-empty
            // string; otherwise this click does nothing more here.
            val phone = AppCheckEtInfo.checkPhone(mBinding.myPhone.editText())
            if (!phone.isNullOrEmpty()){
                val psw = AppCheckEtInfo.checkPsw(mBinding.myPsw.editText())
                if (!psw.isNullOrEmpty()){
                    if (!isAgreePrivate){
                        toast(resources.getString(R.string.str_login_agree_private_user))
                        return@setOnClickListener
                    }
                    // Clearing earlier observers first keeps repeated taps from stacking observers
                    // that would each navigate on a single success.
                    mViewModel.pswLoginData.removeObservers(this)
                    // LiveData hands its current value to a new observer, so a true posted by an
                    // earlier attempt is delivered again as soon as this attaches.
                    mViewModel.pswLoginData.observe(this){
                        if (SpUserData.user_is_save_psw){
                            SpUserData.user_phone = phone
                            SpUserData.user_psw = psw
                        }
                        //不是游客登陆方式
                        SpVisitorData.isVisitorLoginMode = false
                        SpVisitorData.isVisitorLoginFirst = false
                        // MainActivity is started first so that, when needed, the device list
                        // opens on top of it.
                        startToActivityAndClearTop(MainActivity::class.java)
                        //判断是否需要引导新安装或者已有设备界面
                        if (!SpGuideData.guide_Login){
                            // The flag is set before DeviceLIstActivity opens.
                            SpGuideData.go_DeviceList = true
                            DeviceLIstActivity.go()
                        }
                    }
                    // Called after the observer is attached, so the result posted by the view
                    // model is not missed.
                    mViewModel.pswLogin(phone,psw)
                }
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after initView, so the icons and fields are refreshed every time the
        // screen returns to the front.
        refreshPrivateAgreementIcon()
        mBinding.tvAgreement.appUserAgreementSpan()
        mBinding.myPhone.editText().hint = resources.getString(R.string.str_login_et_phone_hint)
        // Example: a stored code of 86 shows as "+86".
        mBinding.myPhone.tvCountryCode().text = "+"+SpUserData.user_phone_country_code
        mBinding.myPsw.editText().hint = resources.getString(R.string.str_login_et_psw_hint)
        if (SpUserData.user_is_save_psw){
            // When saving is on, each resume overwrites whatever was typed with the stored values.
            mBinding.myPhone.editText().setText(SpUserData.user_phone)
            mBinding.myPsw.editText().setText(SpUserData.user_psw)
        }
    }

    private fun refreshPrivateAgreementIcon() {
        if (isAgreePrivate){
            mBinding.ivUserIsokPrivate.setImageResource(R.mipmap.ic_user_agreement_selected)
        }else{
            mBinding.ivUserIsokPrivate.setImageResource(R.mipmap.ic_user_agreement_select)
        }
    }


}
