/*
 * Lets the user set a new password after SMS verification. The SMS code arrives through the
 * app-wide view model under APP_LIVE_DATA_RESET_PSW and is kept in smsCode. The confirm button
 * checks both password fields, then passes the stored phone, that code and the checked password to
 * ResetPswViewModel.setPsw. Its callback opens PasswordLoginActivity with the activities above it
 * cleared and closes this screen.
 */
package com.obverel.aiznz_new.ui.main.mine.login.forget_psw

import android.widget.ImageView
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.ActivityResetPswBinding
import com.obverel.aiznz_new.ext.startToActivityAndClearTop
import com.obverel.aiznz_new.ui.main.mine.login.psw_login.PasswordLoginActivity
import com.obverel.aiznz_new.utils.AppCheckEtInfo

class ResetPswActivity : BaseActivity() {
    private lateinit var mBinding: ActivityResetPswBinding
    private val mViewModel: ResetPswViewModel by viewModels()

    /**
     * Stays empty until the observer in initView delivers a code, so confirming earlier sends an
     * empty code.
     */
    private var smsCode: String = ""

    companion object {
        const val APP_LIVE_DATA_RESET_PSW = "APP_LIVE_DATA_RESET_PSW"
        fun go() {
            ActivityUtils.startActivity(ResetPswActivity::class.java)
        }
    }

    private fun initClick() {
        mBinding.back.setOnClickListener {
            finish()
        }

        // Toggles the agreement checkbox image
        mBinding.ivIsokPrivate.setOnClickListener { iv ->
            (iv as ImageView).apply {
                if (drawable.constantState?.equals(this@ResetPswActivity.resources.getDrawable(R.mipmap.ic_user_agreement_select).constantState) == true) {
                    setImageResource(R.mipmap.ic_user_agreement_selected)
                } else {
                    setImageResource(R.mipmap.ic_user_agreement_select)
                }
            }
        }

        mBinding.yes.setOnClickListener {
            // checkPsw sees both fields; only a non-null, non-empty result, used as the new
            // password, lets the request go out.
            AppCheckEtInfo.checkPsw(mBinding.myPsw1.editText(), mBinding.myPsw2.editText()).apply {
                if (!this.isNullOrEmpty()) {
                    // The phone comes from SpUserData, where the forget-password screen saved it.
                    mViewModel.setPsw(SpUserData.user_phone, smsCode, this) {
                        this@ResetPswActivity.startToActivityAndClearTop(PasswordLoginActivity::class.java)
                        finish()
                    }
                }
            }
        }
    }

    override fun initView() {
        setStatus(true)
        ActivityResetPswBinding.inflate(layoutInflater).apply {
            mBinding = this
            setContentView(root)
        }

        initClick()
        // The observer follows this activity's lifecycle; a null value posted under the key throws
        // at the !!.
        App.app.appViewModel.getData<String>(APP_LIVE_DATA_RESET_PSW).observe(this) {
            smsCode = it!!
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.apply {
            myPsw1.editText().setHint(resources.getString(R.string.str_login_et_psw_hint))
            myPsw2.editText().setHint(resources.getString(R.string.str_login_et_psw_hint_agin))
        }

    }

}
