/*
 * The last step of the profile-completion flow. The user picks one of four needs, and next sends a
 * UserInfo built from the values saved by the sex, weight, age and height steps plus this need.
 * liveDataUserInfoUpdate reports the outcome. On true, the pillow height gears are requested with
 * device sync, and after 1500 ms loading is hidden and MainActivity is opened with clear-top. On
 * false, only loading is hidden, so the user stays here and can retry.
 */
package com.obverel.aiznz_new.ui.main.mine.completeinfo

import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.gardatro.comm_lib.action.HandlerAction
import com.gardatro.comm_lib.ext.setDebouncingClickListener
import com.gardatro.comm_lib.ext.toast
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.databinding.ActivityCompleteUserNeedBinding
import com.obverel.aiznz_new.ext.startToActivityAndClearTop
import com.obverel.aiznz_new.ui.main.MainActivity
import com.obverel.aiznz_new.ui.main.mine.UserInfo

class CompleteUserNeedActivity : BaseActivity() {
    private lateinit var mBinding: ActivityCompleteUserNeedBinding
    private val mViewModel by viewModels<CompleteUserNeedViewModel>()
    /**
     * 0 means no need chosen yet, and next refuses to submit until a tap sets it to 1–4.
     */
    private var userNeed: Int = 0

    companion object {
        /**
         * Unlike CompleteUserSexActivity.go, this starts a new instance without checking the top
         * activity.
         */
        fun go() {
            ActivityUtils.startActivity(CompleteUserNeedActivity::class.java)
        }
    }

    override fun initView() {
        setStatus(false)
        mBinding = ActivityCompleteUserNeedBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initClick()
        // The observer is registered before any click can fire updateUserInfo, so every result
        // reaches it, and each branch pairs with the showLoading call in next.
        mViewModel.liveDataUserInfoUpdate.observe(this) {
            if (it) {
                mViewModel.recommPillowHeightGears(lifecycleScope, isSyncDevice = true)
                // Loading stays visible for 1500 ms after the gear request is launched in
                // lifecycleScope, then navigation happens from the shared handler.
                HandlerAction.HANDLER.postDelayed({
                    dismissLoading()
                    //to mainActivty
                    startToActivityAndClearTop(MainActivity::class.java)
                }, 1500)
            } else {
                dismissLoading()
            }
        }
    }


    private fun initClick() {
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.tvSkip.setOnClickListener {
            // The isShowing check keeps repeated taps from showing the skip popup again while it
            // is open.
            if (!completeUserInfoSkipPopup.isShowing)
                completeUserInfoSkipPopup.showPopupWindow()
        }
        mBinding.tvNeed1.setOnClickListener {
            userNeed = 1
            selectedNeed()
        }
        mBinding.tvNeed2.setOnClickListener {
            userNeed = 2
            selectedNeed()
        }
        mBinding.tvNeed3.setOnClickListener {
            userNeed = 3
            selectedNeed()
        }
        mBinding.tvNeed4.setOnClickListener {
            userNeed = 4
            selectedNeed()
        }

        // Debounced, so fast double taps don't send two updates or show loading twice.
        mBinding.next.setDebouncingClickListener {
            if (userNeed == 0) {
                toast(getString(R.string.str_complete_info_need_no_set_hint))
                return@setDebouncingClickListener
            }
            showLoading()
            // Sex, weight, age and height are read from companion fields set on earlier screens;
            // userSex keeps 0 if never set, and userAge is converted with toInt().
            mViewModel.updateUserInfo(
                UserInfo(
                    sex = CompleteUserSexActivity.userSex,
                    weight = CompleteUserWeightActivity.userWeight,
                    age = CompleteUserAgeActivity.userAge.toInt(),
                    height = CompleteUserHeightActivity.userHeight,
                    demand = userNeed
                )
            )
        }

    }

    /**
     * Every tap restyles all four options, so exactly one is highlighted. For example, userNeed =
     * 3 gives tvNeed3 the selected background and white text, while tvNeed1, 2 and 4 get the plain
     * background and black text.
     */
    private fun selectedNeed() {
        mBinding.tvNeed1.setBackgroundResource(if (userNeed == 1) R.mipmap.ic_complete_need_selected else R.mipmap.ic_complete_need_select)
        mBinding.tvNeed2.setBackgroundResource(if (userNeed == 2) R.mipmap.ic_complete_need_selected else R.mipmap.ic_complete_need_select)
        mBinding.tvNeed3.setBackgroundResource(if (userNeed == 3) R.mipmap.ic_complete_need_selected else R.mipmap.ic_complete_need_select)
        mBinding.tvNeed4.setBackgroundResource(if (userNeed == 4) R.mipmap.ic_complete_need_selected else R.mipmap.ic_complete_need_select)
        mBinding.tvNeed1.setTextColor(Color.parseColor(if (userNeed == 1) "#FFFFFF" else "#000000"))
        mBinding.tvNeed2.setTextColor(Color.parseColor(if (userNeed == 2) "#FFFFFF" else "#000000"))
        mBinding.tvNeed3.setTextColor(Color.parseColor(if (userNeed == 3) "#FFFFFF" else "#000000"))
        mBinding.tvNeed4.setTextColor(Color.parseColor(if (userNeed == 4) "#FFFFFF" else "#000000"))
    }
}
