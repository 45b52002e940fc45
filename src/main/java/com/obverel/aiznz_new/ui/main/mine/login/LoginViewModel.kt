/*
 * Runs the guest login request in viewModelScope, so it is cancelled when the view model is
 * cleared. On a non-null UserInfo it saves the token, or an empty string if it is null, and then
 * calls ok.
 */
package com.obverel.aiznz_new.ui.main.mine.login

import androidx.lifecycle.viewModelScope
import com.obverel.aiznz_new.base.BaseViewModel
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.GuestService
import com.obverel.aiznz_new.net.NetManager
import com.obverel.aiznz_new.ui.main.mine.UserInfo
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    fun guestLogin(ok: (() -> Unit)? = null) {
        viewModelScope.launch {
            NetManager.request({
                NetManager.netService(GuestService::class.java).guestLogin()
            }, { userInfo: UserInfo? ->
                userInfo?.let {
                    SpUserData.user_token = it.token ?: ""
                    ok?.invoke()
                }
            })
        }
    }

}
