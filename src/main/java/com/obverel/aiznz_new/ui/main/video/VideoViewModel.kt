/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package com.obverel.aiznz_new.ui.main.video

import com.obverel.aiznz_new.base.BaseViewModel

class VideoViewModel : BaseViewModel() {

}
