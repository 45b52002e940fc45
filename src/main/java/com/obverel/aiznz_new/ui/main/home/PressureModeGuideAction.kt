/*
 * Shows the pressure-mode step of the home guide, anchored on llPressureMode, with its explanation
 * and an image chosen through guideImgPath(). A click moves on to the LED guide through
 * LedGuidePopupAction.
 */
package com.obverel.aiznz_new.ui.main.home

import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.ext.guideImgPath
import com.obverel.aiznz_new.ext.imgResIdMipmap

class PressureModeGuideAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.guidePopup.show(
            true,
            imgResIdMipmap("guide_pressure_mode_${guideImgPath()}"),
            homeFragment.resources.getString(R.string.str_guide_home_pressure_explan),
            homeFragment.mBinding.llPressureMode,
            onClick = LedGuidePopupAction(homeFragment)
        )
    }
}
