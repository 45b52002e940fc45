/*
 * Empty ViewModel for the web screen, adding nothing to BaseViewModel.
 */
package com.obverel.aiznz_new.ui.main.mine.web

import com.obverel.aiznz_new.base.BaseViewModel

class WebViewModel : BaseViewModel() {
}
