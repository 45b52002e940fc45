/*
 * Sends the change-password request for the password screen, serialising old and new passwords
 * into a request body, and clears the stored password before running the caller's callback on
 * success.
 */
package com.obverel.aiznz_new.ui.main.mine.login.set_login_psw

import androidx.lifecycle.viewModelScope
import com.obverel.aiznz_new.base.BaseViewModel
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager
import kotlinx.coroutines.launch

class SetLoginPswViewModel : BaseViewModel() {


    data class ResetPswEntity(
        val oldPwd: String,
        val pwd: String
    )

    fun updatePsw(oldPwd: String, newPsw: String, success: () -> Unit) {
        /**
         * viewModelScope cancels the request if the view model is cleared.
         */
        viewModelScope.launch {
            NetManager
                .request({
                    NetManager
                        .netService(ApiService::class.java)
                        .updatePsw(NetManager.objToRequestBody(ResetPswEntity(oldPwd, newPsw)))
                }, {
                    // The locally stored password is cleared before the success callback runs.
                    SpUserData.user_psw = ""
                    success.invoke()
                })
        }
    }

}
