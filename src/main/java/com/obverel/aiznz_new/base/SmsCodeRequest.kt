/*
 * Requests an SMS verification code for a phone number through NetManager.request. Its first block
 * builds the body and signature and performs the call. Its second block posts true to the model's
 * liveDataSmsCode.
 */
package com.obverel.aiznz_new.base

import com.blankj.utilcode.util.TimeUtils
import com.gardatro.comm_lib.utils.EncodeUtils
import com.gardatro.comm_lib.utils.EncryptUtils
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager
import com.obverel.aiznz_new.net.UrlConstant
import okhttp3.RequestBody

class SmsCodeRequest(
    private val phone: String, private val templateCode: String, private val model: BaseViewModel
) {
    suspend fun send() {
        NetManager.request<Any>(
            {          //请求体
                val apiService = NetManager.netService(ApiService::class.java)
                // The stored country code is prefixed with "+", so 86 becomes "+86".
                val reqObj = BaseViewModel.ReqSmsCode(
                    "+${SpUserData.user_phone_country_code}", phone, templateCode
                )
                val requestBody: RequestBody = NetManager.objToRequestBody(reqObj)

                //签名加密
                val nonce = "APP-${TimeUtils.getNowMills()}"
                // The nonce is the current time in milliseconds after a fixed prefix. It is
                // RSA-encrypted with the SMS public key, and the result is sent Base64-encoded as
                // the signature alongside the body.
                val publicKeyCode = UrlConstant.rsaSmsCodeSendPublicKey()
                val sign = EncryptUtils.encryptRSA(
                    nonce, publicKeyCode, UrlConstant.RSA_Fill_MODE1
                )
                val signAfter = EncodeUtils.base64Encode2String(sign)
                apiService.smsCode(requestBody, signAfter)

            }, { model.liveDataSmsCode.postValue(true) })
    }
}
