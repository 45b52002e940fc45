/*
 * Runs two SMS-code phone logins inside viewModelScope through NetManager.request: an ordinary
 * login via ApiService and a guest-to-phone binding via GuestService. Both send the phone, code
 * and an area code built from the stored country code, then save the returned token and phone into
 * SpUserData. Only the ordinary login also stores the uuid and reports through LiveData, while the
 * binding reports through an optional callback.
 */
package com.obverel.aiznz_new.ui.main.mine.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obverel.aiznz_new.base.BaseViewModel
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.GuestService
import com.obverel.aiznz_new.net.NetManager
import kotlinx.coroutines.launch

class SmsCodeLoginViewModel : BaseViewModel() {

    /**
     * Only true is ever posted, and only after the login response has been saved.
     */
    val smsCodeLogin = MutableLiveData<Boolean>()

    data class SmsCodeLogin(val phone: String, val code: String, val areaCode: String)
    data class ReqGuestBindPhone(val areaCode: String, val code: String, val phone: String)

    fun smsCodeLogin(phone: String, smsCode: String) {
        viewModelScope.launch {
            NetManager.request({
                val service = NetManager.netService(ApiService::class.java)
                // The area code gets a leading plus, so a stored country code of 86 is sent as
                // "+86".
                val body = NetManager.objToRequestBody(
                    SmsCodeLogin(phone, smsCode, "+${SpUserData.user_phone_country_code}")
                )
                service.smsCodeLogin(body)
            }, {
                // When the response is null, nothing is saved and no signal is posted.
                it?.apply {
                    SpUserData.user_token = token ?: ""
                    SpUserData.user_uuid = uuid ?: ""
                    SpUserData.user_phone = phone
                    smsCodeLogin.postValue(true)
                }
            })
        }
    }

    fun guestBindPhoneLogin(phone: String, smsCode: String, ok: (() ->Unit)? = null) {
        viewModelScope.launch {
            NetManager.request({
                val service = NetManager.netService(GuestService::class.java)
                val body = NetManager.objToRequestBody(
                    ReqGuestBindPhone(
                        areaCode = "+${SpUserData.user_phone_country_code}",
                        code = smsCode,
                        phone = phone,
                    )
                )
                service.guestBindPhoneLogin(body)
            }, {
                it?.apply {
                    SpUserData.user_token = token ?: ""
                    SpUserData.user_phone = phone
                    // The callback runs only after the token and phone have been saved, and never
                    // when the response is null.
                    ok?.invoke()
                }
            })
        }
    }
}
