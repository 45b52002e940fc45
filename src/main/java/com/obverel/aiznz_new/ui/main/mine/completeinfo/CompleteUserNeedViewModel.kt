/*
 * Its body is empty, so everything the need screen uses comes from BaseViewModel.
 */
package com.obverel.aiznz_new.ui.main.mine.completeinfo

import com.obverel.aiznz_new.base.BaseViewModel

class CompleteUserNeedViewModel:BaseViewModel() {

}
