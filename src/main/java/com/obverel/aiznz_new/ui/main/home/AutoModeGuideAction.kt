/*
 * Shows the auto-mode step of the home guide popup, anchored on llAutoSet, with an image chosen
 * through guideImgPath(). A click hands control to SmartModeGuideAction, the next step.
 */
package com.obverel.aiznz_new.ui.main.home

import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.ext.guideImgPath
import com.obverel.aiznz_new.ext.imgResIdMipmap

class AutoModeGuideAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.guidePopup.show(
            true,
            imgResIdMipmap("guide_auto_mode_${guideImgPath()}"),
            homeFragment.resources.getString(R.string.str_guide_home_auto_mode_explan),
            homeFragment.mBinding.llAutoSet,
            onClick = SmartModeGuideAction(homeFragment)
        )
    }
}
