/*
 * Shows the smart-mode step of the home guide, anchored on llSmartMode, and a click leads to
 * EasyModeGuideAction. For some bound devices it opens the LED guide directly, so that the easy
 * and pressure steps are left out.
 */
package com.obverel.aiznz_new.ui.main.home

import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.ext.guideImgPath
import com.obverel.aiznz_new.ext.imgResIdMipmap

class SmartModeGuideAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // tc-q2 devices skip the smart/easy/pressure steps and go straight to the LED guide
        if (!SpBleData.user_Bind_Ble_Name.isNullOrEmpty() &&
            SpBleData.user_Bind_Ble_Name.contains("tc-q2", ignoreCase = true)
        ) {
            // The match ignores case and needs a non-empty name. For example, a bound name
            // "TC-Q2-01" takes this branch, while a null or empty name goes to the else branch.
            homeFragment.ledGuidePopup()
        } else {
            homeFragment.guidePopup.show(
                true,
                imgResIdMipmap("guide_smart_mode_${guideImgPath()}"),
                homeFragment.resources.getString(R.string.str_guide_home_smart_model_explan),
                homeFragment.mBinding.llSmartMode,
                onClick = EasyModeGuideAction(homeFragment)
            )
        }
    }
}
