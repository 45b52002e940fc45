/*
 * Registers and unregisters a broadcast receiver on a context through one lazily built shared
 * instance. It turns the given action strings into an IntentFilter. A null context or receiver
 * makes either call return without doing anything.
 */
package com.gardatro.comm_lib.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

class BroadcastUtils private constructor() {

    companion object {
        val instance: BroadcastUtils
            get() = Helper.instance
    }

    private object Helper {
        val instance = BroadcastUtils()
    }

    fun registerBroadcast(context: Context?, broadcastReceiver: BroadcastReceiver?, vararg action: String) {
        if (context == null || broadcastReceiver == null) {
            return
        }
        val intentFilter = IntentFilter()
        // With no actions passed, the filter stays empty.
        for (s in action) {
            intentFilter.addAction(s)
        }
        // The same receiver object must be passed to unregisterBroadcast later to undo this
        // registration.
        context.registerReceiver(broadcastReceiver, intentFilter)
    }

    fun unregisterBroadcast(context: Context?, broadcastReceiver: BroadcastReceiver?) {
        if (context == null || broadcastReceiver == null) {
            return
        }
        context.unregisterReceiver(broadcastReceiver)
    }

}
