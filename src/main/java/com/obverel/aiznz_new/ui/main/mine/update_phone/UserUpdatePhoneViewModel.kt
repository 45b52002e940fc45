/*
 * Sends a phone number change with its SMS code to the server, then caches the new number in
 * SpUserData and notifies the caller.
 */
package com.obverel.aiznz_new.ui.main.mine.update_phone

import androidx.lifecycle.viewModelScope
import com.obverel.aiznz_new.base.BaseViewModel
import com.obverel.aiznz_new.bean.req.user.UpdatePhone
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager
import kotlinx.coroutines.launch

class UserUpdatePhoneViewModel : BaseViewModel() {
    /**
     * The screen supplies phone, smsCode and onSuccess; onSuccess is only called from the second
     * lambda given to NetManager.request.
     */
    fun updatePhone(phone: String, smsCode: String, onSuccess: () -> Unit) {
        // Running in viewModelScope means the request is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            NetManager.request({
                // UpdatePhone is built positionally with smsCode before phone, so the argument
                // order must match its constructor.
                NetManager.netService(ApiService::class.java)
                    .updatePhone(
                        NetManager.objToRequestBody(
                            UpdatePhone(
                                smsCode,
                                phone
                            )
                        )
                    )
            }, {
                // The cache is written before onSuccess, so the callback already sees the new
                // number in SpUserData.
                SpUserData.user_phone = phone

                onSuccess()
            })
        }
    }

}
