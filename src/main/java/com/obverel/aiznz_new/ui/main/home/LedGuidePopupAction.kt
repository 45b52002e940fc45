/*
 * Guide step that only opens the fragment's LED guide popup.
 */
package com.obverel.aiznz_new.ui.main.home

class LedGuidePopupAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.ledGuidePopup()
    }
}
