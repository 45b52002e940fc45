/*
 * Resets the password with an SMS code. The code, phone and new password go in one request body,
 * and onSuccess runs only from the success callback.
 */
package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager

suspend fun setPswRequest(smsCode: String, phone: String, newPsw: String, onSuccess: () -> Unit) {
    NetManager.request({
        val setPswService = NetManager.netService(ApiService::class.java)
        val requestBody = NetManager.objToRequestBody(
            BaseViewModel.ForgetPsw(smsCode, phone, newPsw)
        )
        setPswService.setPsw(requestBody)
    }, {
        onSuccess()
    })
}
