/*
 * NetManager is a singleton Retrofit client that supplies BaseRetrofitClient with its header
 * interceptor, base-URL interceptor, debug flag and base URL, and runs API calls through request.
 * request runs the call on the IO dispatcher inside safeRequest and unwraps the ApiResponse
 * through apiData into a ParseResult. Every outcome, including a thrown exception, goes to
 * deliverResult. deliverResult switches to the main thread, calls success or failure, shows
 * toasts, and closes the loading indicator in each of its four branches.
 */
package com.obverel.aiznz_new.net

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.gardatro.comm_lib.loading.LoadingUtils
import com.gardatro.comm_lib.net.HttpError
import com.gardatro.comm_lib.net.ParseResult
import com.gardatro.comm_lib.net.base.BaseRetrofitClient
import com.gardatro.comm_lib.utils.ToastUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.cache.sp.SpUserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor

object NetManager : BaseRetrofitClient() {


    override fun headersInterceptor(): Interceptor {

        return PublicHeadersInterceptor()
    }

    override fun baseUrlInterceptor(): Interceptor {

        return BaseUrlInterceptor()
    }

    override fun isDebug(): Boolean {
        return AppUtils.isAppDebug()
    }

    override fun baseUrl(): String {

        return UrlConstant.baseApiUrl()
    }

    /**
     * Callers must be inside a coroutine. With failure left null, a failed call still shows its
     * toast or logs the user out, but the caller hears nothing.
     */
    suspend fun <T> request(
        call: suspend () -> ApiResponse<T>,
        success: (T) -> Unit,
        failure: ((code: Int, msg: String?) -> Unit)? = null
    ) {
        try {
            val result = withContext(Dispatchers.IO) {
                safeRequest {
                    val data = call.invoke()
                    ParseResult.Success(data.apiData())
                }
            }
            deliverResult(result, success, failure)
        } catch (e: Exception) {
            LogUtils.e("请求异常：" + e)
            // An ApiException keeps its server code and message as a Failure. Any other exception
            // becomes ERROR, carrying the HttpError that parseException maps it to.
            val errRes = if (e is ApiException) {
                ParseResult.Failure(e.code, e.message)
            } else {
                ParseResult.ERROR(e, parseException(e))
            }
            deliverResult(errRes, success, failure)
        }

    }


    private suspend fun <T> deliverResult(
        parseResult: ParseResult<T>,
        success: (T) -> Unit,
        failure: ((code: Int, msg: String?) -> Unit)? = null
    ) {
        withContext(Dispatchers.Main) {
            parseResult.doSuccess {
                success.invoke(it)
                LoadingUtils.closeLoading()
            }.doFailure { code, msg ->
                if (code == 0) {
                    // code 0: no toast, just pass on to the failure callback
                } else if (code == 401 || code == 10002) {
                    // Code 401 or 10002 logs the user out instead of showing a toast.
                    SpUserData.outLogin()
                } else {
                    // A string resource named str_net_msg_<code> overrides the server message;
                    // with none, getIdentifier gives 0 and msg is shown.
                    val res: Int = App.app.resources.getIdentifier(
                        "str_net_msg_$code",
                        "string",
                        App.app.packageName
                    )
                    ToastUtils.toast(if (res > 0) App.app.resources.getString(res) else msg)
                }
                // Runs for every failure code, after any toast or logout.
                failure?.invoke(code, msg)

                LoadingUtils.closeLoading()

            }.doError { e, httpError: HttpError ->
                val error: String = App.app.resources.getString(httpError.message)
                ToastUtils.toast(error)
                // Errors and cancellations both reach failure with code -1, so callers cannot tell
                // them apart by code.
                failure?.invoke(-1, error)
                LoadingUtils.closeLoading()
            }
                .doCancel {
                    failure?.invoke(-1, "请求取消")
                    LoadingUtils.closeLoading()
                }
                .proceed()
        }
    }


}
