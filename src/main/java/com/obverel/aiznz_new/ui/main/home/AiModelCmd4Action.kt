/*
 * Calls HomeFragment.aiModelCmd with 4 and smartModeVoiceRemind, read fresh each call.
 */
package com.obverel.aiznz_new.ui.main.home

import com.obverel.aiznz_new.App

class AiModelCmd4Action(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.aiModelCmd(4, App.app.smartModeVoiceRemind)
    }
}
