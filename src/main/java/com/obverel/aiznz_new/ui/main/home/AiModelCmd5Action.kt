/*
 * Calls HomeFragment.aiModelCmd with 5 and smartModeVoiceRemind, read fresh each call.
 */
package com.obverel.aiznz_new.ui.main.home

import com.obverel.aiznz_new.App

class AiModelCmd5Action(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.aiModelCmd(5, App.app.smartModeVoiceRemind)
    }
}
