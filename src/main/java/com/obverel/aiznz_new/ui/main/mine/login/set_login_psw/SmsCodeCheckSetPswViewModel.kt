/*
 * Declares no members of its own, so the activity relies on BaseViewModel.
 */
package com.obverel.aiznz_new.ui.main.mine.login.set_login_psw

import com.obverel.aiznz_new.base.BaseViewModel

class SmsCodeCheckSetPswViewModel:BaseViewModel() {

}
