package com.obverel.aiznz_new.ble

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.obverel.aiznz_new.cache.sp.SpBleData

/**
 * Watches the adapter state and reconnects the bound pillow once Bluetooth is switched back on.
 */
class BluetoothChangedObserver(private val context: Context) : BroadcastReceiver() {
    fun registerReceiver() {
        context.registerReceiver(this, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    fun unregisterReceiver() {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_ON) {
            Ble.autoConnect(SpBleData.user_Bind_Ble_Address)
        }
    }
}
