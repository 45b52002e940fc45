/*
 * Sets up a screen with a shared title bar: the left image closes it, and the right text opens
 * ForgetPasswordActivity. The binding is created in initView before initTitle and initClick, since
 * both read it.
 */
package com.obverel.aiznz_new.ui.main.mine.login

import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.databinding.ActivityLoginEmailBinding
import com.obverel.aiznz_new.ui.main.mine.login.forget_psw.ForgetPasswordActivity

class EmailLoginActivity : BaseActivity() {

    private lateinit var mBinding: ActivityLoginEmailBinding


    companion object {
        fun go() {
            ActivityUtils.startActivity(EmailLoginActivity::class.java)
        }
    }

    override fun initView() {
        setStatus(true)
        // This must be assigned before initTitle and initClick run; reading an unset lateinit
        // property throws.
        mBinding = ActivityLoginEmailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initTitle()
        initClick()
    }

    private fun initClick() {
        mBinding.includeTitle.apply {
            titleLeftImg.setOnClickListener {
                finish()
            }

            titleRightText.setOnClickListener {
                ForgetPasswordActivity.go()
            }
        }
    }

    private fun initTitle() {
        mBinding.includeTitle.apply {
            // This label is fixed text, not a string resource, so it does not follow the device
            // language.
            titleRightText.text = "忘记密码"
        }

    }
}
