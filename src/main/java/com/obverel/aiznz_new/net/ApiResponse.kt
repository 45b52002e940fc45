/*
 * Wraps each server reply; apiData returns data only when code is 0, otherwise it throws
 * ApiException.
 */
package com.obverel.aiznz_new.net

data class ApiResponse<T>(val code: Int, val msg: String, val data: T) {

    companion object {
        // 服务响应成功标识
        const val CODE_SDE_SUCCESS = 0
    }

    fun apiData(): T {
        if (code != CODE_SDE_SUCCESS) {
            //服务返回异常
            throw ApiException(code, msg)
        }
        return data
    }
}
