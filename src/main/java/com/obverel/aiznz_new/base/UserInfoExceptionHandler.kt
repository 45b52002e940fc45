/*
 * Coroutine exception handler that logs a failed coroutine's exception message and does not
 * rethrow it.
 */
package com.obverel.aiznz_new.base

import android.util.Log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理
 */
class UserInfoExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the message is logged, so the stack trace is lost and a null message prints as
        // null.
        Log.e("Coroutine", "Exception: ${exception.message}")
    }
}
