/*
 * An empty view model subclass with no state beyond BaseViewModel.
 */
package com.obverel.aiznz_new.ui.main.work

import com.obverel.aiznz_new.base.BaseViewModel

class WorkModel : BaseViewModel() {


}
