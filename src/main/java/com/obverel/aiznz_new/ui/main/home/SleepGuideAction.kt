/*
 * Shows the sleep step of the home guide, anchored on llBreathing. Unlike the other steps, it
 * passes false as the first argument and adds a second false argument. A click continues with
 * AutoModeGuideAction.
 */
package com.obverel.aiznz_new.ui.main.home

import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.ext.guideImgPath
import com.obverel.aiznz_new.ext.imgResIdMipmap

class SleepGuideAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.guidePopup.show(
            false,
            imgResIdMipmap("guide_sleep_${guideImgPath()}"),
            homeFragment.resources.getString(R.string.str_guide_home_sleep_explan),
            homeFragment.mBinding.llBreathing,
            false,
            onClick = AutoModeGuideAction(homeFragment)
        )
    }
}
