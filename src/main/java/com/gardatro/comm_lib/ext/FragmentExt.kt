/*
 * Gives android.app.Fragment broadcast register and unregister helpers that pass the fragment's
 * context, or null when the fragment is null, to BroadcastUtils.
 */
package com.gardatro.comm_lib.ext

import android.app.Fragment
import android.content.BroadcastReceiver

import com.gardatro.comm_lib.utils.BroadcastUtils

fun Fragment?.registerBroadcast(
    broadcastReceiver: BroadcastReceiver?,
    vararg action: String
) {
    BroadcastUtils.instance.registerBroadcast(this?.context, broadcastReceiver, *action)
}

fun Fragment?.unregisterBroadcast(broadcastReceiver: BroadcastReceiver?) {
    BroadcastUtils.instance.unregisterBroadcast(this?.context, broadcastReceiver)
}
