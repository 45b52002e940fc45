/*
 * Declares a view model that adds nothing to what BaseViewModel provides.
 */
package com.obverel.aiznz_new.ui.main.mine.device_list

import com.obverel.aiznz_new.base.BaseViewModel

class DeviceListViewModel : BaseViewModel() {

}
