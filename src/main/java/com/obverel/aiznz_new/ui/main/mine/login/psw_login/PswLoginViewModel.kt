/*
 * Password login: the request runs in viewModelScope through NetManager.request, with a body built
 * from PswLogin. On a non-null UserInfo, the token, uuid and phone are written to SpUserData and
 * then true is posted to pswLoginData, which the activity observes. A null result posts nothing.
 */
package com.obverel.aiznz_new.ui.main.mine.login.psw_login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obverel.aiznz_new.base.BaseViewModel
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager
import com.obverel.aiznz_new.ui.main.mine.UserInfo
import kotlinx.coroutines.launch

class PswLoginViewModel : BaseViewModel(){

    var pswLoginData = MutableLiveData<Boolean>()

    fun pswLogin(phone: String, psw: String) {
        viewModelScope.launch {
            NetManager.request({
                val service = NetManager.netService(ApiService::class.java)
                val param = NetManager.objToRequestBody(PswLogin(phone, psw))
                return@request service.pswLogin(param)
            }, { it: UserInfo? ->
                if (it!=null){
                    // A missing token or uuid is stored as an empty string, not null.
                    SpUserData.user_token = it.token ?: ""
                    SpUserData.user_uuid =it.uuid?:""
                    // The phone is stored whatever the save-password setting. These writes happen
                    // before postValue, so the observer sees them.
                    SpUserData.user_phone = phone
                    //登录完成后通知
                    pswLoginData.postValue(true)
                }
            })
        }
    }

    /**
     * The phone number goes into the request body as username.
     */
    data class PswLogin(val username : String,
                        val password : String)

}
