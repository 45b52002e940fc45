/*
 * Account security screen: its click handlers send a logged-in user either to change or to set a
 * login password, based on the stored flag, or through a confirmation popup into SMS verification
 * for account deletion. The binding is inflated in initView before any handler is wired. onResume
 * relabels the password row each time the screen comes back, so the label matches the flag once
 * the password flow ends.
 */
package com.obverel.aiznz_new.ui.main.mine

import android.graphics.Color
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.ActivityAccountSafeBinding
import com.obverel.aiznz_new.popup.Popup
import com.obverel.aiznz_new.ui.main.mine.login.SmsCodeLoginActivity
import com.obverel.aiznz_new.ui.main.mine.login.set_login_psw.SetLoginPswActivity
import com.obverel.aiznz_new.ui.main.mine.login.set_login_psw.SmsCodeCheckSetPswActivity

class AccountSafeActivity : BaseActivity() {
    private val mViewModel by viewModels<AccountSafeViewModel>()
    /**
     * Assigned in initView, and onResume reads it, so initView must have run before onResume.
     */
    private lateinit var mBinding: ActivityAccountSafeBinding

    override fun initView() {
        setStatus()
        mBinding = ActivityAccountSafeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initClick()
    }

    private fun initClick() {
        mBinding.back.setOnClickListener { finish() }
        //设置登陆密码
        mBinding.llSetPsw.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            // A flag of 1 means a password already exists, so the user goes to change it; any
            // other value, such as 0, starts the SMS check that leads to setting one.
            if (SpUserData.user_is_set_psw == 1) {
                SetLoginPswActivity.go()
            } else {
                SmsCodeCheckSetPswActivity.go()
            }
        }
        //注销用户
        mBinding.llDestroyUser.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener

            // Continuing stores the deletion tag under the SMS-login key before that screen
            // starts, so the value is already set when it opens.
            Popup(this).refreshPopupAndShow(
                R.mipmap.popup_ic_destroy_user,
                msgStr = getString(R.string.str_destory_popup_msg),
                msgTextColor = Color.parseColor("#000000"),
                leftBtnStr = getString(R.string.str_cancel),
                rightBtnStr = getString(R.string.str_destory_popup_continue),
                rightBtnListener = {
                    //进入验证账号页面
                    App.app.appViewModel.setData(
                        SmsCodeLoginActivity.APP_LIVE_DATA_TAG_SMSCODE_LOGIN,
                        SmsCodeLoginActivity.GO_TAG_DESTROY
                    )
                    SmsCodeLoginActivity.go()
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.tvSetPsw.text =
            if (SpUserData.user_is_set_psw == 1) getString(R.string.str_login_update_login_psw)
            else getString(R.string.str_login_set_login_psw)
    }

    companion object {
        fun go() {
            ActivityUtils.startActivity(AccountSafeActivity::class.java)
        }
    }
}
