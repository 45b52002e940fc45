/*
 * Sends the account-deletion request with the SMS code inside viewModelScope, and the optional
 * result callback is passed to NetManager.request as its second lambda.
 */
package com.obverel.aiznz_new.ui.main.mine.destroy

import androidx.lifecycle.viewModelScope
import com.obverel.aiznz_new.base.BaseViewModel
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager
import kotlinx.coroutines.launch

class UserDestroyViewModel : BaseViewModel() {


    /**
     * 注销账号
     */
    fun destroyUser(code: String, result: (() -> Unit)? = null) {
        viewModelScope.launch {
            NetManager.request({
                NetManager.netService(ApiService::class.java)
                    .destroyUser(code)
            }, {
                // When the caller passes no callback, nothing is invoked here.
                result?.invoke()
            })
        }
    }
}
