/*
 * View model for the settings screen; declares no members itself.
 */
package com.obverel.aiznz_new.ui.main.mine

import com.obverel.aiznz_new.base.BaseViewModel

class SettingViewModel : BaseViewModel() {

}
