/*
 * Bridges a Retrofit download callback to a suspended coroutine. The continuation gets the
 * absolute path of the saved file on success, or an empty string on any failure. A network failure
 * resumes it at once. A response is handled in a coroutine on Dispatchers.IO in the model's
 * viewModelScope, which writes the body to ble_os.bin under the app's external download path.
 * Every branch checks isActive before resuming, so an inactive continuation is only logged, never
 * resumed a second time.
 */
package com.obverel.aiznz_new.base

import androidx.lifecycle.viewModelScope
import com.gardatro.comm_lib.utils.FileIOUtils
import com.gardatro.comm_lib.utils.FileUtils
import com.gardatro.comm_lib.utils.PathUtils
import com.gardatro.comm_lib.utils.PrintUtils
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadOsFileCallback(
    private val continuation: CancellableContinuation<String>,
    private val model: BaseViewModel
) : Callback<ResponseBody> {
    /**
     * Transport errors produce no file, so the caller gets the same empty string as every other
     * failure path.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        if (continuation.isActive) {
            continuation.resume("") //恢复协程，返回空字符串，表示失败
        } else {
            PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
        }
    }

    override fun onResponse(
        call: Call<ResponseBody>, response: Response<ResponseBody>
    ) {
        // Keeps the full read of the body into memory, and the file write, off the thread that
        // delivers the callback.
        model.viewModelScope.launch(Dispatchers.IO) {
            if (response.isSuccessful) {
                if (response.body() != null) {
                    // The name is fixed, so each download replaces the previous image instead of
                    // adding another file.
                    val file = File(PathUtils.externalAppDownloadPath + "/ble_os.bin")
                    // Any existing file is deleted first; if creation returns false, the branch
                    // below resumes with an empty string.
                    val created: Boolean = FileUtils.createFileByDeleteOldFile(
                        file
                    )
                    if (created) {
                        val written: Boolean =
                            FileIOUtils.writeFileFromBytesByStream(file, response.body()!!.bytes())
                        // Only a complete write yields the path, so the caller can treat any
                        // non-empty result as a file ready to use.
                        if (written) {
                            if (continuation.isActive) {
                                continuation.resume(file.absolutePath) //恢复协程，返回文件路径，表示成功
                            } else {
                                PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
                            }
                        } else {
                            if (continuation.isActive) {
                                continuation.resume("") //恢复协程，返回空字符串，表示失败
                            } else {
                                PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
                            }
                        }
                    } else {
                        if (continuation.isActive) {
                            continuation.resume("") //恢复协程，返回空字符串，表示失败
                        } else {
                            PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
                        }
                    }
                } else {
                    if (continuation.isActive) {
                        continuation.resume("") //恢复协程，返回空字符串，表示失败
                    } else {
                        PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
                    }
                }
            } else {
                if (continuation.isActive) {
                    continuation.resume("") //恢复协程，返回空字符串，表示失败
                } else {
                    PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
                }
            }
        }
    }
}
