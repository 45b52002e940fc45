/*
 * Region entry for a picker, showing its name and holding its cities.
 */
package com.obverel.aiznz_new.ext

import com.contrarywind.interfaces.IPickerViewData

data class AreaBean(val name: String, val city: ArrayList<CityBean>) :
    IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }
}
