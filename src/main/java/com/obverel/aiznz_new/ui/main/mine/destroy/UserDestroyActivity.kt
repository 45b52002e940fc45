/*
 * Account deletion screen. It shows the current user name and takes the SMS code from an app-wide
 * LiveData keyed by APP_LIVE_DATA_TAG_DESTROY. The destroy button sends that code through
 * UserDestroyViewModel. In the callback it logs out, blanks the stored phone and password, and
 * opens AccountSafeActivity while clearing the screens above it.
 */
package com.obverel.aiznz_new.ui.main.mine.destroy

import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.ActivityUserDestroyBinding
import com.obverel.aiznz_new.ext.startToActivityAndClearTop
import com.obverel.aiznz_new.ui.main.mine.AccountSafeActivity
import androidx.activity.viewModels

class UserDestroyActivity : BaseActivity() {

    private lateinit var mBinding: ActivityUserDestroyBinding
    private val mViewModel by viewModels<UserDestroyViewModel>()
    /**
     * 获取的验证码
     */
    private var smsCode = ""

    override fun initView() {
        setStatus()
        mBinding = ActivityUserDestroyBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        updateLayout()
        initClick()
        // The observer is bound to this activity's lifecycle, and the !! throws if a null value is
        // posted.
        App.app.appViewModel.getData<String>(APP_LIVE_DATA_TAG_DESTROY).observe(this) {
            smsCode = it!!
        }
    }

    private fun updateLayout() {
        mBinding.tvUserName.text =
            resources.getString(R.string.str_destory_currect_account) + SpUserData.user_name
    }

    private fun initClick() {
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.destroy.setOnClickListener {
            // These steps run only when the view model invokes the result callback.
            mViewModel.destroyUser(smsCode) {
                outLogin()
                SpUserData.user_phone = ""
                SpUserData.user_psw = ""
                startToActivityAndClearTop(AccountSafeActivity::class.java)
            }
        }
    }

    companion object {

        /**
         * Whatever posts the SMS code must use this same key, or smsCode is never filled.
         */
        const val APP_LIVE_DATA_TAG_DESTROY = "APP_LIVE_DATA_TAG_DESTROY"

        fun go() {
            ActivityUtils.startActivity(UserDestroyActivity::class.java)
        }


    }
}
