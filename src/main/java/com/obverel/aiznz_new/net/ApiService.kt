/*
 * Declares the Retrofit endpoints of the backend, relative to the client's base URL. They cover
 * login by password or SMS code, version checks, password, phone and profile changes, device
 * version lookup and download, pillow height suggestions, avatar upload, and sleep and traction
 * records. Nearly every call is a suspend function that returns ApiResponse, whose apiData unwraps
 * the payload or throws ApiException. JSON bodies arrive as prebuilt RequestBody objects, so
 * callers serialize them themselves.
 */
package com.obverel.aiznz_new.net

import com.obverel.aiznz_new.base.BaseViewModel
import com.obverel.aiznz_new.bean.res.ResVerUpdate
import com.obverel.aiznz_new.ui.main.mine.ResRecommendPillowHeightGears
import com.obverel.aiznz_new.ui.main.mine.UserAvatarUploadEntity
import com.obverel.aiznz_new.ui.main.mine.UserInfo

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    /**
     * 登录
     */
    @POST("basic/login/pwd")
    @Headers("Content-Type: application/json")
    suspend fun pswLogin(@Body body: RequestBody): ApiResponse<UserInfo>

    @GET("app/version/newest")
    suspend fun newVer(@Query("appName") appName: String): ApiResponse<ResVerUpdate>

    /**
     * The SIGN header is computed by the caller and sent exactly as passed.
     */
    @POST("basic/sms/code")
    @Headers("Content-Type: application/json")
    suspend fun smsCode(@Body body: RequestBody, @Header("SIGN") sign: String): ApiResponse<Any>

    @POST("basic/login/code")
    @Headers("Content-Type: application/json")
    suspend fun smsCodeLogin(@Body body: RequestBody): ApiResponse<UserInfo>

    @POST("basic/pwd/find")
    @Headers("Content-Type: application/json")
    suspend fun setPsw(@Body body: RequestBody): ApiResponse<Any>

    @PUT("user/phone")
    @Headers("Content-Type: application/json")
    suspend fun updatePhone(@Body body: RequestBody): ApiResponse<Any>

    @PUT("user/pwd")
    @Headers("Content-Type: application/json")
    suspend fun updatePsw(@Body body: RequestBody): ApiResponse<Any>

    @GET("user/log-off")
    suspend fun destroyUser(@Query("code") code: String): ApiResponse<Any>

    @GET("user/info")
    suspend fun appUser(): ApiResponse<UserInfo>

    @POST("user/edit")
    @Headers("Content-Type: application/json")
    suspend fun updateUser(@Body body: RequestBody): ApiResponse<Any>

    @POST("basic/device-version/latest")
    @Headers("Content-Type: application/json")
    suspend fun newOsInfo(@Body body: RequestBody): ApiResponse<BaseViewModel.ReqOsNewInfo>

    @GET
    @Streaming
    fun downloadOs(@Url fileUrl: String,): Call<ResponseBody>

    @GET("suggestion/gear")
    suspend fun recommendPillowHeightGears(): ApiResponse<ResRecommendPillowHeightGears>

    /**
     * Posts to the base URL itself ("."). When BaseUrlInterceptor is installed on the client, it
     * reads the extra header and sends the request to the url argument instead.
     */
    @Multipart
    @POST(".")
    suspend fun uploadAvatar(
        @Part body: MultipartBody.Part,
        @Header("SIGN") sign: String,
        @Header(UrlConstant.HTTP_HEADER_KEY_NEW_URL) url: String
    ): ApiResponse<UserAvatarUploadEntity>

    @POST("pt/sleep/add")
    @Headers("Content-Type: application/json")
    suspend fun sleepAdd(@Body body: RequestBody): ApiResponse<BaseViewModel.RepSleepAdd>

    @POST("pt/sleep/update")
    @Headers("Content-Type: application/json")
    suspend fun sleepUpdate(@Body body: RequestBody): ApiResponse<Any>

    @POST("pt/traction/add")
    @Headers("Content-Type:application/json")
    suspend fun tractionAdd(@Body body: RequestBody): ApiResponse<BaseViewModel.RepTractionAdd>

    @POST("pt/traction/update")
    @Headers("Content-Type:application/json")
    suspend fun tractionUpdate(@Body body: RequestBody): ApiResponse<Any>

}
