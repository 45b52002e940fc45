/*
 * Declares the reset-password screen's view model, adding nothing to BaseViewModel.
 */
package com.obverel.aiznz_new.ui.main.mine.login.forget_psw

import com.obverel.aiznz_new.base.BaseViewModel

class ResetPswViewModel : BaseViewModel()
