/*
 * Cancels the held Job each time it is invoked, whatever the cause.
 */
package com.obverel.aiznz_new.ble

import kotlinx.coroutines.Job

class SendNewosFileCancelHandler(private val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
