/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no reachable registry serves.
 * Written from the app's calls (XcPermissionUtils): permissions are checked with
 * ContextCompat.checkSelfPermission and requested through the activity's ActivityResultRegistry
 * (so the result arrives through the activity's onRequestPermissionsResult).
 */
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Permission {
    const val BLUETOOTH_SCAN = Manifest.permission.BLUETOOTH_SCAN
    const val BLUETOOTH_ADVERTISE = Manifest.permission.BLUETOOTH_ADVERTISE
    const val BLUETOOTH_CONNECT = Manifest.permission.BLUETOOTH_CONNECT
    const val ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
    const val ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
    const val READ_MEDIA_IMAGES = Manifest.permission.READ_MEDIA_IMAGES
    const val READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
    const val WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val CAMERA = Manifest.permission.CAMERA
}

interface OnPermissionCallback {
    /** Called with the granted permissions; allGranted when none was denied. */
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    /** Called after onGranted with the denied ones; doNotAskAgain when one of them can no longer be asked for. */
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean)
}

interface OnPermissionInterceptor {
    /** Shows the system request; the result goes to callback, then to finishPermissionRequest. */
    fun launchPermissionRequest(
        activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?
    ) {
        XXPermissions.launch(activity, allPermissions, this, callback)
    }

    /** Called once a request is over; skipRequest when everything was granted already. */
    fun finishPermissionRequest(
        activity: Activity, allPermissions: MutableList<String>, skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {
    }
}

class XXPermissions private constructor(private val activity: Activity) {
    private var permissions: List<String> = emptyList()
    private var interceptor: OnPermissionInterceptor = object : OnPermissionInterceptor {}

    fun permission(permissions: List<String>) = apply { this.permissions = permissions }

    fun interceptor(interceptor: OnPermissionInterceptor) = apply { this.interceptor = interceptor }

    fun request(callback: OnPermissionCallback) {
        val all = permissions.toMutableList()
        if (isGranted(activity, all)) {
            callback.onGranted(all, true)
            interceptor.finishPermissionRequest(activity, all, true, callback)
        } else {
            interceptor.launchPermissionRequest(activity, all, callback)
        }
    }

    companion object {
        private var requestCount = 0

        fun with(activity: Activity) = XXPermissions(activity)

        fun isGranted(context: Context, permissions: Array<out String>) = isGranted(context, permissions.asList())

        fun isGranted(context: Context, permissions: List<String>) = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /** Opens the app's page in the system settings, where its permissions are switched on. */
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            val uri = Uri.fromParts("package", context.packageName, null)
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        internal fun launch(
            activity: Activity, all: MutableList<String>, interceptor: OnPermissionInterceptor,
            callback: OnPermissionCallback?
        ) {
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // This stub throws ClassCastException unless the activity is a ComponentActivity;
            // XXPermissions itself accepts any Activity.
            launcher = (activity as ComponentActivity).activityResultRegistry.register(
                "XXPermissions#" + requestCount++, ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                launcher.unregister()
                // A dismissed request gives no results; the current state counts then.
                val granted = all.filter { results[it] ?: isGranted(activity, listOf(it)) }
                val denied = all - granted.toSet()
                if (granted.isNotEmpty()) callback?.onGranted(granted, denied.isEmpty())
                if (denied.isNotEmpty()) {
                    val doNotAskAgain = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                    callback?.onDenied(denied, doNotAskAgain)
                }
                interceptor.finishPermissionRequest(activity, all, false, callback)
            }
            launcher.launch(all.toTypedArray())
        }
    }
}
