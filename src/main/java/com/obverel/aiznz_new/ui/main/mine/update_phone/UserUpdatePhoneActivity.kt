/*
 * Opens a screen through go() and, in initView, hides the status bar, inflates the view binding,
 * sets it as content and then runs updateLayout against that binding.
 */
package com.obverel.aiznz_new.ui.main.mine.update_phone

import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.databinding.ActivityUserUpdatePhoneBinding

class UserUpdatePhoneActivity : BaseActivity() {

    companion object {
        fun go() {
            ActivityUtils.startActivity(UserUpdatePhoneActivity::class.java)
        }
    }

    /**
     * Assigned only in initView, so updateLayout and anything else reading it must run after the
     * inflate or it throws.
     */
    private lateinit var mBinding: ActivityUserUpdatePhoneBinding
    override fun initView() {
        setStatusGone()
        mBinding = ActivityUserUpdatePhoneBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        updateLayout()
    }

    private fun updateLayout() {
        with(mBinding) {
        }
    }

    private fun initClick() {

    }

}
