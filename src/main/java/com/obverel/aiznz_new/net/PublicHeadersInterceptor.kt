/*
 * Adds token, source and uuid headers to each outgoing request. The token and uuid are read from
 * SpUserData on every call.
 */
package com.obverel.aiznz_new.net

import com.obverel.aiznz_new.cache.sp.SpUserData
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * @Description：公共参数拦截器
 *
 */
class PublicHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {


        val originalRequest: Request = chain.request()
        // addHeader appends, so a same-named header already on the request is kept.
        val newRequest = originalRequest.newBuilder()
            .addHeader("token", SpUserData.user_token)
            .addHeader("source", "android")
            .addHeader("uuid", SpUserData.user_uuid)
            .build()
        return chain.proceed(newRequest)
    }
}
