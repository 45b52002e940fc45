/*
 * Cancels the given job on every call, whatever the cause.
 */
package com.obverel.aiznz_new.ble

import kotlinx.coroutines.Job

internal class VoiceCmdCancelHandler(
    private val job: Job
): (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
