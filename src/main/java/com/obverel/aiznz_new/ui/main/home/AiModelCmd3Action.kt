/*
 * Calls HomeFragment.aiModelCmd with 3 and smartModeVoiceRemind, read fresh each call.
 */
package com.obverel.aiznz_new.ui.main.home

import com.obverel.aiznz_new.App

class AiModelCmd3Action(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.aiModelCmd(3, App.app.smartModeVoiceRemind)
    }
}
