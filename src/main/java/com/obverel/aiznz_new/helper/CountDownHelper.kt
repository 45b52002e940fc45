/*
 * Runs a once-per-second countdown that drives a verification-code button. smsCountDown supplies
 * the text, colour and enabled updates, and countDownCoroutines launches them in the caller's
 * scope. The shared countDownJob field holds the running countdown, so a new countdown first
 * cancels the old one and waits for it to end. Ticks go from total down to 0, then the finish
 * callback runs only if the countdown was not cancelled.
 */
package com.obverel.aiznz_new.helper

import android.graphics.Color
import android.widget.TextView
import com.gardatro.comm_lib.App
import com.obverel.aiznz_new.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object CountDownHelper {
    /**
     * Holds the most recently launched countdown and is shared by every call.
     */
    var countDownJob: Job? = null

    /**
     * 验证码倒计时
     */
    fun smsCountDown(tv: TextView, scope: CoroutineScope) {
        // With 60, onTick receives 60, 59 … 0, which is 61 ticks. onFinish follows about 61
        // seconds after the start.
        countDownCoroutines(60, { s ->
            tv.text = App.app.resources.getString(R.string.str_login_anew_get) + "（" + s + "s）"
            tv.setTextColor(Color.parseColor("#000000"))
            // The button stays disabled while the countdown runs, so it cannot be tapped to start
            // another one.
            tv.isEnabled = false
        }, {
            tv.text = App.app.resources.getString(R.string.str_login_anew_get)
            tv.setTextColor(Color.parseColor("#000000"))
            tv.isEnabled = true
        }, scope)
    }

    /**
     * 从 total 每秒递减到 0，取消上一次仍在运行的倒计时
     */
    private fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = GlobalScope
    ) {
        scope.launch {
            // cancelAndJoin waits for the old countdown to stop, so its ticks cannot interleave
            // with the new one.
            if (countDownJob != null && countDownJob!!.isActive) {
                countDownJob?.cancelAndJoin()
                countDownJob = null
            }
            // The countdown is a child of the scope's coroutine, so cancelling the scope also
            // stops it.
            countDownJob = launch {
                flow {
                    var i = total
                    while (i >= 0 && currentCoroutineContext().isActive) {
                        emit(i)
                        delay(1000)
                        i--
                    }
                }
                    .flowOn(Dispatchers.IO)
                    .onCompletion { if (currentCoroutineContext().isActive) onFinish.invoke() }
                    .flowOn(Dispatchers.Main)
                    .collect { onTick.invoke(it) }
            }
        }
    }
}
