/*
 * Declares the guest endpoints: guestLogin registers a visitor without a body, and
 * guestBindPhoneLogin posts a prebuilt JSON body to bind a phone. Both return UserInfo.
 */
package com.obverel.aiznz_new.net

import com.obverel.aiznz_new.ui.main.mine.UserInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GuestService {

    @POST("basic/register/visitor")
    @Headers("Content-Type: application/json")
    suspend fun guestLogin(): ApiResponse<UserInfo>

    @POST("user/bind-phone")
    @Headers("Content-Type: application/json")
    suspend fun guestBindPhoneLogin(@Body body: RequestBody): ApiResponse<UserInfo>
}
