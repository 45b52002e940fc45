/*
 * The sex step of the profile-completion flow. A tap stores 1 for boy or 2 for girl in the
 * companion userSex, which CompleteUserNeedActivity later reads into UserInfo. One second after
 * initView, a guide popup anchored on llSex appears unless SpGuideData marks it as seen.
 * Confirming it sets that flag, so it shows only once. Next requires a choice and then opens the
 * height step.
 */
package com.obverel.aiznz_new.ui.main.mine.completeinfo

import com.blankj.utilcode.util.ActivityUtils
import com.gardatro.comm_lib.ext.toast
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.cache.sp.SpGuideData
import com.obverel.aiznz_new.databinding.ActivityCompleteUserSexBinding
import com.obverel.aiznz_new.ext.guideImgPath
import com.obverel.aiznz_new.ext.imgResIdMipmap
import com.obverel.aiznz_new.popup.GuidePopup

class CompleteUserSexActivity : BaseActivity() {
    private lateinit var mBinding: ActivityCompleteUserSexBinding
    /**
     * Lazy, so the popup is created only when the guide is actually shown.
     */
    private val guidePopup: GuidePopup by lazy { GuidePopup.create(this) }


    companion object {
        fun go() {
            // Skips the launch when this screen is already on top, avoiding a stacked duplicate.
            if (ActivityUtils.getTopActivity() !is CompleteUserSexActivity)
                ActivityUtils.startActivity(CompleteUserSexActivity::class.java)
        }

        /**
         * Lives in the companion, so the value outlives the activity and keeps the last choice
         * when the screen is reopened; 0 means none.
         */
        var userSex: Int = 0
    }


    override fun initView() {
        setStatus()
        mBinding = ActivityCompleteUserSexBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initClick()
        // The guide is checked and shown after a 1000 ms delay.
        postDelayed({
            if (!SpGuideData.guide_Complement_User_Sex) {
                guidePopup.show(
                    true,
                    imgResIdMipmap("guide_sex_${guideImgPath()}"),
                    getString(R.string.str_guide_complete_sex_explain),
                    mBinding.llSex,
                    isRightAlign = false
                ) {
                    // Saving the flag before dismissing keeps the guide from appearing on later
                    // visits.
                    SpGuideData.guide_Complement_User_Sex = true
                    guidePopup.dismiss()
                }
            }
        }, 1000)
    }

    private fun initClick() {
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.tvSkip.setOnClickListener {
            if (!completeUserInfoSkipPopup.isShowing)
                completeUserInfoSkipPopup.showPopupWindow()
        }
        // Both icons are set on each tap, so only the chosen one looks selected.
        mBinding.ivSexBoy.setOnClickListener {
            mBinding.ivSexBoy.setImageResource(R.mipmap.ic_complete_boy_selected)
            mBinding.ivSexGirl.setImageResource(R.mipmap.ic_complete_girl_select)
            userSex = 1
        }
        mBinding.ivSexGirl.setOnClickListener {
            mBinding.ivSexBoy.setImageResource(R.mipmap.ic_complete_boy_select)
            mBinding.ivSexGirl.setImageResource(R.mipmap.ic_complete_girl_selected)
            userSex = 2
        }
        // Blocks with a toast until a sex is chosen; unlike the need screen, this listener is not
        // debounced.
        mBinding.next.setOnClickListener {
            if (userSex == 0) {
                toast(getString(R.string.str_complete_info_sex_no_set_hint))
                return@setOnClickListener
            }
            CompleteUserHeightActivity.go()
        }
    }


}
