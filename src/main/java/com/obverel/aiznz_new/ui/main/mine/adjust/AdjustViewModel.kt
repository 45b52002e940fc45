/*
 * Empty view model for the pillow height screen; it holds no state.
 */
package com.obverel.aiznz_new.ui.main.mine.adjust

import com.obverel.aiznz_new.base.BaseViewModel

class AdjustViewModel : BaseViewModel() {
}
