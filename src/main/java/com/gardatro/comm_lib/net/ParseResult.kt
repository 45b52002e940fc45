package com.gardatro.comm_lib.net

/**
 * The outcome of a request. Each doXxx runs its block when the outcome is of its kind and hands the
 * result on, so the handlers chain and end with proceed().
 */
sealed class ParseResult<out T> {
    data class Success<out T>(val data: T) : ParseResult<T>()

    data class Failure(val code: Int, val msg: String?) : ParseResult<Nothing>()

    data class ERROR(val e: Exception, val httpError: HttpError) : ParseResult<Nothing>()

    object Cancel : ParseResult<Nothing>()

    fun doSuccess(block: (T) -> Unit): ParseResult<T> {
        if (this is Success) block(data)
        return this
    }

    fun doFailure(block: (code: Int, msg: String?) -> Unit): ParseResult<T> {
        if (this is Failure) block(code, msg)
        return this
    }

    fun doError(block: (e: Exception, httpError: HttpError) -> Unit): ParseResult<T> {
        if (this is ERROR) block(e, httpError)
        return this
    }

    fun doCancel(block: () -> Unit): ParseResult<T> {
        if (this is Cancel) block()
        return this
    }

    /** Ends the chain; the matching handler has run by now. */
    fun proceed() {}
}
