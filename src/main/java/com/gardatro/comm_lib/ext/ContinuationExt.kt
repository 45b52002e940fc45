/*
 * Provides coroutine helpers that resume a continuation only while it is still active, and launch
 * work whose exceptions are caught and printed rather than propagated. Both resume helpers throw
 * unless given a CancellableContinuation, and safeLaunchInCancellableCoroutine cancels its job
 * when the continuation is cancelled.
 */
package com.gardatro.comm_lib.ext

import com.gardatro.comm_lib.utils.PrintUtils

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <T> Continuation<T>.safeResume(value: T) {
    if (this !is CancellableContinuation<*>) {
        throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
    }
    // An inactive continuation has already completed or been cancelled, so it is logged instead of
    // being resumed a second time.
    if (this.isActive) {
        this.resume(value)
    } else{
        PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
    }
}
fun <T> Continuation<T>.safeResume(value: T, onExceptionCalled: () -> Unit) {
    if (this !is CancellableContinuation<*>) {
        throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
    }
    if (this.isActive) {
        this.resume(value)
    } else {
        // The caller's callback replaces the resume whenever the continuation is no longer active.
        onExceptionCalled()
    }
}

fun CoroutineScope.safeLaunch(block: suspend () -> Unit): Job {
    return launch {
        try {
            block()
        } catch (e: CancellationException) {
            println("Coroutine was cancelled 协程被取消")
        } catch (e: Exception) {
            println("Caught $e")
        }
    }
}
fun <T> CoroutineScope.safeLaunchInCancellableCoroutine(
    continuation: CancellableContinuation<T>,
    block: () -> Unit
) {
    // The LAZY start lets the cancellation hook be attached before block can run.
    val job = launch(start = CoroutineStart.LAZY) { block() }
    
    continuation.invokeOnCancellation { job.cancel() }
    job.start()
}
