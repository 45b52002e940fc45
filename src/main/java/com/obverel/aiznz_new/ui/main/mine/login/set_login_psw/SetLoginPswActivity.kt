/*
 * Shows one screen that either sets a first login password or changes the current one, chosen by
 * whether SpUserData.user_is_set_psw equals 1. onResume fills the field hints, and for that flag
 * it shows the old-password field and switches the title. The confirm button checks the fields
 * with AppCheckEtInfo.checkPsw and then calls the view model. The SMS code sent with a first-time
 * password arrives through an app-wide LiveData read in initView. On success both paths call
 * outLogin, open LoginActivity and finish this screen.
 */
package com.obverel.aiznz_new.ui.main.mine.login.set_login_psw

import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.ActivitySetLoginPswBinding
import com.obverel.aiznz_new.ui.main.mine.login.LoginActivity
import com.obverel.aiznz_new.utils.AppCheckEtInfo

class SetLoginPswActivity : BaseActivity() {

    companion object {
        /**
         * Key for the app-level LiveData that delivers the SMS code to this screen; initView
         * observes it.
         */
        const val APP_LIVE_DATA_TAG_SET_LOGIN_PSW = "APP_LIVE_DATA_TAG_SET_LOGIN_PSW"

        fun go() {
            ActivityUtils.startActivity(SetLoginPswActivity::class.java)
        }

    }

    private lateinit var mBinding: ActivitySetLoginPswBinding
    private val mViewModel: SetLoginPswViewModel by viewModels()

    /**
     * Stays empty until the observer delivers a value, and if nothing arrives, setPsw gets the
     * empty string.
     */
    private var smsCode: String = ""

    private fun initClick() {
        mBinding.back.setOnClickListener { finish() }
        mBinding.yes.setOnClickListener {
            val pwd = AppCheckEtInfo.checkPsw(
                mBinding.myViewPsw1.editText(),
                mBinding.myViewPsw2.editText()
            )
            // A null or empty result from checkPsw means the new-password fields failed the check,
            // so no request is sent.
            if (pwd.isNullOrEmpty()) {
                return@setOnClickListener
            }

            //修改密码：需校验当前密码
            if (SpUserData.user_is_set_psw == 1) {
                val oldPsw = AppCheckEtInfo.checkPsw(
                    mBinding.myViewOldPsw.editText(), isOldPsw = true
                )

                if (oldPsw.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                // The callback runs only after the request succeeds; it ends the local session and
                // sends the user to the login screen.
                mViewModel.updatePsw(oldPsw, pwd) {
                    outLogin()
                    LoginActivity.go()
                    finish()
                }
            } else {//设置密码

                mViewModel.setPsw(SpUserData.user_phone, smsCode, pwd) {
                    // Setting the flag locally makes the next visit to this screen show the
                    // change-password form.
                    SpUserData.user_is_set_psw = 1
                    outLogin()
                    LoginActivity.go()
                    finish()
                }
            }
        }
    }

    override fun initView() {
        setStatus()
        mBinding = ActivitySetLoginPswBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initClick()

        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        App.app.appViewModel.getData<String>(APP_LIVE_DATA_TAG_SET_LOGIN_PSW).observe(this) {
            smsCode = it
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.myViewPsw1.editText().hint = resources.getString(R.string.str_login_new_psw)
        mBinding.myViewPsw2.editText().hint =
            resources.getString(R.string.str_login_confirm_new_psw)
        mBinding.myViewOldPsw.editText().hint =
            resources.getString(R.string.str_login_current_psw)

        // Checked in onResume rather than once at creation, so the form matches the flag each time
        // the screen returns to the foreground.
        if (SpUserData.user_is_set_psw == 1) {
            mBinding.myViewOldPsw.visibility = View.VISIBLE
            mBinding.tvTitle.text = resources.getString(R.string.str_login_update_login_psw)
        } else {
            mBinding.myViewOldPsw.visibility = View.GONE
            mBinding.tvTitle.text = resources.getString(R.string.str_login_set_login_psw)
        }

    }

}
