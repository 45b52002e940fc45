/*
 * Runtime permissions are requested from suspend functions by wrapping XXPermissions'
 * callback-based request in a cancellable coroutine that resumes with a PerStatusBean. Each of the
 * three request functions builds its permission list and returns at once if isGranted already
 * holds. Otherwise it starts a request on the top activity. An interceptor posts a delayed
 * explanation popup on the shared main handler, using the permission list as its token. When the
 * request finishes, that pending task is removed and any shown popup is dismissed. A denial with
 * do-not-ask-again also calls goSetPer, which shows a dialog leading to the system permission
 * settings page.
 */
package com.gardatro.permission_lib

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.widget.TextView

import androidx.core.os.HandlerCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.gardatro.comm_lib.utils.PrintUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object XcPermissionUtils {
    /**
     * isOk is the only field that tells success. errMsg is filled with a resource string on most
     * paths even when isOk is true: onGranted always passes permiss_get_incomplete, and the
     * already-granted bluetooth path passes permiss_unauthorized.
     */
    data class PerStatusBean(val isOk: Boolean, val errMsg: String)

    //延迟多少毫秒弹出提示框
    private const val perHintPopupShowDelay = 10L
    /**
     * One main-looper handler is shared by every request. Both the delayed popup tasks and the
     * dismiss posts run on the main thread in posting order. Each call's own perList instance is
     * its token, so removeCallbacksAndMessages clears only that call's pending show.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Builds the dialog on the top activity with a white background, black title and message, and
     * 16sp black buttons. The dialog cannot be cancelled by touch or back press, so the user must
     * pick one of its two buttons. The permissions passed in are only used by the positive button
     * to open their settings page.
     */
    internal fun goSetPer(permissions: List<String>) {
        val topActivity = ActivityUtils.getTopActivity()
        // A finishing or destroyed activity gets no dialog.
        if (topActivity.isFinishing || topActivity.isDestroyed) { //是否已经被销毁
            return
        }
        val dialog = MaterialDialog(topActivity)
        val view = dialog.view
        // Both switches are off, so the dialog stays until a button is pressed.
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(false)
        view.setBackgroundColor(Color.WHITE)
        // The title is set and recoloured only when the dialog view has a title layout; if it is
        // null, no title is set at all.
        view.titleLayout?.apply {
            dialog.title(R.string.permiss_no_hint_title)
            view.setBackgroundColor(Color.WHITE)
            // The title TextView is found by the id from the bottomsheets module's R class.
            view.findViewById<TextView>(com.afollestad.materialdialogs.bottomsheets.R.id.md_text_title)
                .setTextColor(Color.BLACK)
        }
        // Both action buttons are restyled only when a buttons layout exists; the negative and
        // positive buttons get the same colour and size.
        view.buttonsLayout?.apply {
            view.setBackgroundColor(Color.WHITE)
            dialog.getActionButton(WhichButton.NEGATIVE)//取消
                .apply {
                    updateTextColor(Color.BLACK)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                }
            dialog.getActionButton(WhichButton.POSITIVE)//确定
                .apply {
                    updateTextColor(Color.BLACK)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                }
        }
        // The message text and its black colour are applied only inside this null check on the
        // content layout.
        view.contentLayout?.apply {
            dialog.message(R.string.permiss_no_hint_msg)
            dialog.findViewById<TextView>(com.afollestad.materialdialogs.bottomsheets.R.id.md_text_message)
                .setTextColor(Color.BLACK)
        }
        // Opens the permission settings page for the given list, using the application context
        // rather than the dialog's activity.
        dialog.positiveButton(R.string.permiss_no_hint_btn_y) {
            //去系统设置页面设置权限
            XXPermissions.startPermissionActivity(Utils.getApp(), permissions)
        }
        // The negative button has no click handler of its own.
        dialog.negativeButton(R.string.permiss_no_hint_btn_n)
        dialog.show()

    }


    //蓝牙权限及定位权限相关
    suspend fun blePermission(): PerStatusBean =
        suspendCancellableCoroutine { continuation ->
            val perList = mutableListOf<String>()
            // This choice follows the device's runtime version. For example, on API 31 the list
            // holds the three bluetooth permissions; on API 30 it holds fine and coarse location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { //Android 12及以上
                perList.add(Permission.BLUETOOTH_SCAN)
                perList.add(Permission.BLUETOOTH_ADVERTISE);
                perList.add(Permission.BLUETOOTH_CONNECT);
            } else {
                perList.add(Permission.ACCESS_FINE_LOCATION)//经纬度
                perList.add(Permission.ACCESS_COARSE_LOCATION)//大约位置
            }
            // Fast path with no UI. Resuming inside the block means the caller gets its result
            // without ever suspending.
            if (isGranted(perList)) {
                // Every resume in this object is guarded by isActive. A coroutine that was
                // cancelled or already resumed is left alone, and only a log line is printed.
                if (continuation.isActive) {
                    continuation.resume(
                        PerStatusBean(
                            isOk = true,
                            errMsg = Utils.getApp().getString(R.string.permiss_unauthorized)
                        )
                    )
                } else
                // 此时已经被恢复
                    PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
            } else {
                // Captured by both interceptor methods. The delayed show task writes it and the
                // dismiss post reads it, both on the main thread, so no extra locking is used.
                var popup: PopupPerDescription? = null//延迟提示框
                // The request runs against whichever activity is on top at this moment; the popup
                // later looks up the top activity again.
                XXPermissions.with(ActivityUtils.getTopActivity())
                    .permission(perList)
                    .interceptor(object : OnPermissionInterceptor {
                        // The library calls this when it starts the system request. The super call
                        // runs first, so the system dialog is launched before the popup is
                        // scheduled.
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback?
                        ) {
                            super.launchPermissionRequest(activity, allPermissions, callback)
                            // The explanation popup is shown perHintPopupShowDelay milliseconds
                            // after the system request starts, unless the request finishes first
                            // and removes it.
                            HandlerCompat.postDelayed(mainHandler, {
                                // The title is chosen by the same SDK_INT test as the permission
                                // list, so the text matches what is being asked.
                                popup = PopupPerDescription(ActivityUtils.getTopActivity())
                                    .apply {
                                        this.show(
                                            title = when {
                                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> Utils.getApp()
                                                    .getString(R.string.str_per_popup_title_ble)

                                                else -> Utils.getApp()
                                                    .getString(R.string.str_per_popup_title_loc)
                                            },
                                            msg = Utils.getApp()
                                                .getString(R.string.str_per_popup_msg_ble_loc_hint)
                                        )
                                    }
                            }, perList, perHintPopupShowDelay)
                        }

                        // Called by the library when the request ends. It runs super first, then
                        // clears the popup.
                        override fun finishPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            skipRequest: Boolean,
                            callback: OnPermissionCallback?
                        ) {
                            super.finishPermissionRequest(
                                activity,
                                allPermissions,
                                skipRequest,
                                callback
                            )
                            // A delayed show that has not run yet is removed; the dismiss is
                            // posted so it lands after any show already queued on the main handler.
                            mainHandler.removeCallbacksAndMessages(perList)
                            mainHandler.post {
                                popup?.dismiss()
                            }
                        }
                    })
                    .request(object : OnPermissionCallback {
                        // isOk mirrors allGranted. For example, if two of three bluetooth
                        // permissions are granted, allGranted is false, so isOk is false. If the
                        // library reports both onGranted and onDenied for one request, only the
                        // first to run resumes the coroutine; the other hits the isActive check
                        // and logs.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    PerStatusBean(
                                        isOk = allGranted,
                                        errMsg = Utils.getApp()
                                            .getString(R.string.permiss_get_incomplete)
                                    )
                                )
                            } else
                            // 此时已经被恢复
                                PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
                        }

                        // With doNotAskAgain set, the settings dialog is shown first. The
                        // coroutine still resumes with false right away and does not wait for the
                        // user's choice in that dialog.
                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                goSetPer(permissions)
                            }
                            if (continuation.isActive) {
                                continuation.resume(
                                    PerStatusBean(
                                        isOk = false,
                                        errMsg = Utils.getApp()
                                            .getString(R.string.permiss_unauthorized)
                                    )
                                )
                            } else
                            // 此时已经被恢复
                                PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
                        }
                    })
            }
        }

    //读写权限
    suspend fun storagePermission(): PerStatusBean =
        suspendCancellableCoroutine { continuation ->
            val perList = mutableListOf<String>()
            // This choice follows the app's target SDK, not the device version. A target of 33
            // asks only READ_MEDIA_IMAGES; a target of 32 asks read and write external storage on
            // any device.
            if (Utils.getApp().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                // targetSdk 33及以上
                perList.add(Permission.READ_MEDIA_IMAGES)
            } else {
                // targetSdk 32 及以下
                perList.add(Permission.READ_EXTERNAL_STORAGE)
                perList.add(Permission.WRITE_EXTERNAL_STORAGE)
            }
            if (isGranted(perList)) {
                if (continuation.isActive) {
                    // On the already-granted path errMsg is empty, unlike the bluetooth function.
                    continuation.resume(PerStatusBean(isOk = true, errMsg = ""))
                } else
                // 此时已经被恢复
                    PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
            } else {
                // Holds the popup from the delayed task until the finish step dismisses it, as in
                // the bluetooth request.
                var popup: PopupPerDescription? = null//延迟提示框
                // The request, interceptor and callbacks follow the same flow as blePermission;
                // only the permission list and popup texts differ.
                XXPermissions.with(ActivityUtils.getTopActivity())
                    .permission(perList)
                    .interceptor(object : OnPermissionInterceptor {
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback?
                        ) {
                            // The super call starts the system request before the delayed popup
                            // task is queued under this call's perList token.
                            super.launchPermissionRequest(activity, allPermissions, callback)
                            // Same delay as the bluetooth request: a request that finishes first
                            // removes this task, so the popup is never shown.
                            HandlerCompat.postDelayed(mainHandler, {
                                popup = PopupPerDescription(ActivityUtils.getTopActivity())
                                    .apply {
                                        this.show(
                                            title = when {
                                                // The title is chosen by the same target-SDK test as
                                                // the list, picking the media text for 33 and above.
                                                Utils.getApp().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU -> Utils.getApp()
                                                    .getString(R.string.str_per_popup_title_media)

                                                else -> Utils.getApp()
                                                    .resources
                                                    .getString(R.string.str_per_popup_title_read_write)
                                            },
                                            msg = Utils.getApp()
                                                .resources
                                                .getString(R.string.str_per_popup_msg_read_write_hint)
                                        )
                                    }
                            }, perList, perHintPopupShowDelay)
                        }

                        // Runs when the library ends the request, whether it was granted or
                        // denied.
                        override fun finishPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            skipRequest: Boolean,
                            callback: OnPermissionCallback?
                        ) {
                            super.finishPermissionRequest(
                                activity,
                                allPermissions,
                                skipRequest,
                                callback
                            )
                            // The delayed show is removed if it has not run; the dismiss is
                            // posted so it runs after tasks already queued there, on the same
                            // thread that shows the popup.
                            mainHandler.removeCallbacksAndMessages(perList)
                            mainHandler.post {
                                popup?.dismiss()
                            }
                        }
                    })
                    .request(object : OnPermissionCallback {
                        // Resumes with allGranted; a partial grant of read and write gives isOk
                        // false.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    PerStatusBean(
                                        isOk = allGranted,
                                        errMsg = Utils.getApp()
                                            .getString(R.string.permiss_get_incomplete)
                                    )
                                )
                            } else
                            // 此时已经被恢复
                                PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
                        }

                        // Denial resumes with false. The settings dialog is added only when the
                        // system will no longer ask.
                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                goSetPer(permissions)
                            }
                            if (continuation.isActive) {
                                continuation.resume(
                                    PerStatusBean(
                                        isOk = false,
                                        errMsg = Utils.getApp()
                                            .getString(R.string.permiss_unauthorized)
                                    )
                                )
                            } else
                            // 此时已经被恢复
                                PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
                        }
                    })
            }
        }

    //相机权限
    suspend fun cameraPermission(): PerStatusBean =
        suspendCancellableCoroutine { continuation ->
            val perList = mutableListOf<String>()
            // Only CAMERA is requested, so the list does not depend on any SDK version.
            perList.add(Permission.CAMERA)
            if (isGranted(perList)) {
                if (continuation.isActive) {
                    // errMsg is empty here, as in the storage fast path.
                    continuation.resume(PerStatusBean(isOk = true, errMsg = ""))
                } else
                // 此时已经被恢复
                    PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
            } else {
                // The delayed task assigns this before its inner show post runs, so a dismiss
                // posted later on the main handler finds the popup.
                var popup: PopupPerDescription? = null//延迟提示框
                XXPermissions.with(ActivityUtils.getTopActivity())
                    .permission(perList)
                    .interceptor(object : OnPermissionInterceptor {
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback?
                        ) {
                            // The super call launches the system request before the delayed popup
                            // task is scheduled.
                            super.launchPermissionRequest(activity, allPermissions, callback)
                            HandlerCompat.postDelayed(mainHandler, {
                                // The show call is posted again inside the delayed task, so the
                                // popup appears one main-loop turn after the delay;
                                // finishPermissionRequest removes this task if it has not run yet.
                                popup = PopupPerDescription(ActivityUtils.getTopActivity())
                                    .apply {
                                        mainHandler.post {
                                            this.show(
                                                title = Utils.getApp()
                                                    .resources
                                                    .getString(R.string.str_per_popup_title_camera),
                                                msg = Utils.getApp()
                                                    .resources
                                                    .getString(R.string.str_per_popup_msg_camera_hint)
                                            )
                                        }
                                    }
                            }, perList, perHintPopupShowDelay)
                        }

                        // Called by the library when the camera request completes.
                        override fun finishPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            skipRequest: Boolean,
                            callback: OnPermissionCallback?
                        ) {
                            super.finishPermissionRequest(
                                activity,
                                allPermissions,
                                skipRequest,
                                callback
                            )
                            // A delayed task that has not run yet is removed; else the popup it
                            // assigned is dismissed after its queued show.
                            mainHandler.removeCallbacksAndMessages(perList)
                            mainHandler.post {
                                popup?.dismiss()
                            }
                        }
                    })
                    .request(object : OnPermissionCallback {
                        // With one permission, allGranted is true whenever this runs for the full
                        // list.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    PerStatusBean(
                                        isOk = allGranted,
                                        errMsg = Utils.getApp()
                                            .getString(R.string.permiss_get_incomplete)
                                    )
                                )
                            } else
                            // 此时已经被恢复
                                PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
                        }

                        // The settings dialog lists only the denied permissions the library passes
                        // here.
                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                goSetPer(permissions)
                            }
                            if (continuation.isActive) {
                                continuation.resume(
                                    PerStatusBean(
                                        isOk = false,
                                        errMsg = Utils.getApp()
                                            .getString(R.string.permiss_unauthorized)
                                    )
                                )
                            } else
                            // 此时已经被恢复
                                PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
                        }
                    })
            }
        }

    /**
     * Checks against the application context, so no activity is needed; the vararg array is handed
     * to XXPermissions as is.
     */
    fun isGranted(vararg permissions: String) =
        XXPermissions.isGranted(Utils.getApp(), permissions)

    /**
     * The list form is the one used by the three request functions for their fast path.
     */
    fun isGranted(permissions: List<String>) =
        XXPermissions.isGranted(Utils.getApp(), permissions)

}
