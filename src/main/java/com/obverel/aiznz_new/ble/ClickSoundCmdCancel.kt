/*
 * Cancels the held job on each invocation, whatever the cause, even null.
 */
package com.obverel.aiznz_new.ble

import kotlinx.coroutines.Job

//点击声音指令：协程取消时一并取消写入任务
class ClickSoundCmdCancel(private val job: Job):(Throwable?)-> Unit{
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
