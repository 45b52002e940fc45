/*
 * Declares no state or methods beyond those BaseViewModel provides.
 */
package com.obverel.aiznz_new.ui.main.mine

import com.obverel.aiznz_new.base.BaseViewModel

class BleOsUpdateViewModel : BaseViewModel() {

}
