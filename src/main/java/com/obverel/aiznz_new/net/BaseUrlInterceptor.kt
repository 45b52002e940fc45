/*
 * Sends an OkHttp request to the URL in the HTTP_HEADER_KEY_NEW_URL header when that header is
 * present; otherwise the request goes on unchanged.
 */
package com.obverel.aiznz_new.net

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BaseUrlInterceptor :Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request =  chain.request()
        val newUrl = original.header(UrlConstant.HTTP_HEADER_KEY_NEW_URL)
        return  newUrl?.let {
            chain.proceed(original.newBuilder().url(newUrl).build())
        }?:chain.proceed(original)
    }
}
