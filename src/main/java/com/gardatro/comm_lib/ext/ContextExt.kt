/*
 * Lets a possibly null Context register or unregister a broadcast receiver for the given actions
 * by passing itself on to the shared BroadcastUtils instance.
 */
package com.gardatro.comm_lib.ext

import android.content.BroadcastReceiver
import android.content.Context

import com.gardatro.comm_lib.utils.BroadcastUtils

/**
 * A null context or receiver is forwarded unchanged.
 */
fun Context?.registerBroadcast(broadcastReceiver: BroadcastReceiver?, vararg action: String) {
    BroadcastUtils.instance.registerBroadcast(this, broadcastReceiver, *action)
}

fun Context?.unregisterBroadcast(broadcastReceiver: BroadcastReceiver?) {
    BroadcastUtils.instance.unregisterBroadcast(this, broadcastReceiver)
}
