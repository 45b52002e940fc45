/*
 * Holds one BLE device's address, names, advertisement record, GATT handle and connection state,
 * and checks that state against three companion constants.
 */
package com.obverel.aiznz_new.ble.model

import android.bluetooth.BluetoothGatt

import com.obverel.aiznz_new.ble.Ble

/**
 * As a data class, equality and copy cover every field, so the same address with a different state
 * or GATT handle is unequal.
 */
data class BleDevice(
    /**
     * MAC
     */
    var bleAddress: String,
    /**
     * Name
     */
    var bleName: String? = null,
    /**
     * 别名,设备昵称
     */
    var bleAlias: String? = null,

    /**
     * 设备类型
     */
    var bleType: Int = 2,
    /**
     * 是否自动重连，默认取全局配置
     */
    var isAutoConnect: Boolean = Ble.options.isAutoConnect, //重连标志

    /**
     * 是否正在重连
     */
    var isAutoConnecting: Boolean = false,
    /**
     * 广播数据
     */
    var scanRecord: ScanRecord? = null,

    /**
     * 蓝牙私有的GATT对象
     */
    var bleBluetoothGatt: BluetoothGatt? = null,

    /**
     * 蓝牙连接状态
     */
    var bleConnectionState: Int = DISCONNECT,

) {
    /**
     * A state outside 0, 1 and 2 makes this and the other two checks all return false.
     */
    fun isConnected(): Boolean {
        return this.bleConnectionState == CONNECTED
    }

    fun isConnecting(): Boolean {
        return this.bleConnectionState == CONNECTING
    }

    fun isDisconnected(): Boolean {
        return this.bleConnectionState == DISCONNECT
    }


    /**
     * value of 'bleConnectionState'
     */
    companion object {
        const val CONNECTED: Int = 2
        const val CONNECTING: Int = 1
        const val DISCONNECT: Int = 0
    }

}
