/*
 * Shows the easy-mode step of the home guide, anchored on llEasyMode, with its explanation string
 * and an image chosen through guideImgPath(). A click continues the chain with
 * PressureModeGuideAction.
 */
package com.obverel.aiznz_new.ui.main.home

import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.ext.guideImgPath
import com.obverel.aiznz_new.ext.imgResIdMipmap

class EasyModeGuideAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.guidePopup.show(
            true,
            imgResIdMipmap("guide_easy_mode_${guideImgPath()}"),
            homeFragment.resources.getString(R.string.str_guide_home_easy_model_explan),
            homeFragment.mBinding.llEasyMode,
            onClick = PressureModeGuideAction(homeFragment)
        )
    }
}
