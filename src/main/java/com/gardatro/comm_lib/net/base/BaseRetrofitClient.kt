package com.gardatro.comm_lib.net.base

import com.gardatro.comm_lib.net.HttpError
import com.gardatro.comm_lib.net.ParseResult
import com.gardatro.comm_lib.net.interceptor.HttpRequestInterface
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

/**
 * Retrofit over OkHttp with Gson; a subclass gives the header and base-URL interceptors and the
 * base URL.
 */
abstract class BaseRetrofitClient : HttpRequestInterface {
    private val gson = Gson()

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor(headersInterceptor())
            .addInterceptor(baseUrlInterceptor())
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    abstract fun headersInterceptor(): Interceptor

    abstract fun baseUrlInterceptor(): Interceptor

    fun <T> netService(service: Class<T>): T = retrofit.create(service)

    fun objToRequestBody(obj: Any): RequestBody =
        gson.toJson(obj).toRequestBody("application/json; charset=utf-8".toMediaType())

    /** Runs the call; a cancelled call becomes the cancel outcome, anything else is rethrown. */
    suspend fun <T> safeRequest(call: suspend () -> ParseResult<T>): ParseResult<T> {
        return try {
            call()
        } catch (e: CancellationException) {
            ParseResult.Cancel
        }
    }

    fun parseException(e: Exception): HttpError = when (e) {
        is HttpException -> HttpError.SERVER
        is SocketTimeoutException -> HttpError.TIMEOUT
        is JsonParseException -> HttpError.PARSE
        is IOException -> HttpError.NETWORK
        else -> HttpError.UNKNOWN
    }

    companion object {
        private const val TIME_OUT = 15L
    }
}
