/*
 * Holds one modal loading dialog as shared singleton state, shown over the current top activity.
 * Both show methods go through showLoadingAllPar, which replaces any existing dialog. The timeout
 * variant also starts a job in the caller's lifecycle scope that closes the dialog later.
 * closeLoading and updateLoadingMessage post to HandlerAction.HANDLER, so they act on whichever
 * dialog is current when the post runs. Dismissing the dialog cancels the pending timeout job.
 */
package com.gardatro.comm_lib.loading

import android.app.Activity
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleCoroutineScope
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.gardatro.comm_lib.R
import com.gardatro.comm_lib.action.HandlerAction
import com.gardatro.comm_lib.utils.PrintUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LoadingUtils {
    private var loadingDialog: MaterialDialog? = null
    private var timeOutTime = 5
    /**
     * This is the default message used by showLoading.
     */
    private var timeOutLoadingStr = "loading......"
    private var loadingJob: Job? = null

    fun showLoadingTimeOut(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        msg: String,
        time: Int
    ) {
        // Any dialog already showing is dismissed first and the previous timeout job cancelled.
        showLoadingAllPar(msg)
        loadingJob =
            lifecycleCoroutineScope.launch {
                // 超时后关闭loading
                delay(time * 1000L)
                withContext(Dispatchers.Main) {
                    PrintUtils.p("加载Loading超时退出")
                    closeLoading()
                }
            }
    }

    fun showLoading() {
        showLoadingAllPar(timeOutLoadingStr)
    }

    private fun showLoadingAllPar(msg: String) {
        //如果当前不为空、dismiss、避免重复弹出
        // The old dialog's dismiss listener runs later, so it is dropped and the old timeout is
        // cancelled here; else it would cancel the new timeout and the old one close the new dialog.
        loadingJob?.cancel()
        loadingDialog?.apply {
            setOnDismissListener(null)
            dismiss()
            loadingDialog = null
        }
        val topActivity = ActivityUtils.getTopActivity()
        // Because the dialog cannot be cancelled by back or by an outside touch, only closeLoading
        // or the timeout remove it. keepScreenOn stops the screen sleeping while it shows.
        loadingDialog = MaterialDialog(topActivity).show {
            title(R.string.loading_title)
            message(text = msg)
            cancelOnTouchOutside(false)
            cancelable(false)
            view.keepScreenOn = true
            // If the dialog closes early, this stops the timeout job from firing later.
            setOnDismissListener {
                loadingJob?.cancel()
            }
        }
    }

    //关闭loading
    fun closeLoading() {
        // The dialog is touched on the handler's thread, after any work already queued there.
        HandlerAction.HANDLER.post {
            loadingDialog?.apply {
                view.keepScreenOn = false
                // A dialog that is no longer showing is left as is, including its reference.
                if (isShowing) {
                    var activityState = true
                    //当前Activity是否已结束或销毁
                    if ((context as ContextWrapper).baseContext is Activity) {
                        val activity =
                            (context as ContextWrapper).baseContext as Activity
                        // Dismissing is skipped when the owning activity is finishing or
                        // destroyed. The reference is still cleared, so a later show starts clean.
                        if (activity.isFinishing || activity.isDestroyed) {
                            activityState = false
                        }
                    }
                    if (activityState) {
                        dismiss()
                        cancel()
                    }
                    loadingDialog = null
                }
            }
        }
    }

    fun updateLoadingMessage(loadingText: String) {
        // If no dialog exists when the post runs, nothing happens.
        HandlerAction.HANDLER.post {
            loadingDialog?.apply {
                message(text = loadingText)
            }
        }
    }


}
