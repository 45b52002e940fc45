/*
 * Acts as the single entry point for Bluetooth LE work: scanning, connecting, reading, writing,
 * descriptor and RSSI access, disconnecting and switching the adapter on or off. Reads and writes
 * go to lazily created request helpers, while connect() opens the GATT link itself. The shared
 * state is devicesMap, which maps each address to its BleDevice; connect() adds entries, and
 * connectedDevices() rewrites their connection states from the system's GATT list. Connection
 * callbacks are moved onto App.app.handler, publish SyncBleConnStatus on the EventBus and, when
 * the bound device fails, start autoConnect again.
 */
package com.obverel.aiznz_new.ble

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.gardatro.comm_lib.evetbus.EventBus
import com.gardatro.comm_lib.utils.PrintUtils
import com.gardatro.comm_lib.utils.ToastUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.BleHandler
import com.obverel.aiznz_new.ble.callback.BleReadCallback
import com.obverel.aiznz_new.ble.callback.BleReadDescCallback
import com.obverel.aiznz_new.ble.callback.BleReadRssiCallback
import com.obverel.aiznz_new.ble.callback.BleScanCallback
import com.obverel.aiznz_new.ble.callback.BleWriteCallback
import com.obverel.aiznz_new.ble.callback.BleWriteDescCallback
import com.obverel.aiznz_new.ble.callback.BleWriteEntityCallback
import com.obverel.aiznz_new.ble.model.BleDevice
import com.obverel.aiznz_new.ble.model.EntityData
import com.obverel.aiznz_new.ble.request.DescriptorRequest
import com.obverel.aiznz_new.ble.request.ReadRequest
import com.obverel.aiznz_new.ble.request.ReadRssiRequest
import com.obverel.aiznz_new.ble.request.ScanRequest
import com.obverel.aiznz_new.ble.request.WriteRequest
import com.obverel.aiznz_new.ble.scan.BleScannerCompat
import com.obverel.aiznz_new.ble.scan.BluetoothScannerImplLollipop
import com.obverel.aiznz_new.bus.SyncBleConnStatus
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.ext.saveBleNameAndAddress
import java.util.HashMap
import java.util.UUID

object Ble {
    private val TAG = javaClass.name
    /**
     * Each helper below is built on first access and then shared by every caller of this object.
     */
    val bleRequestImpl: BleRequestImpl by lazy { BleRequestImpl() }

    val scanRequest: ScanRequest by lazy { ScanRequest() }

    val readRequest: ReadRequest by lazy { ReadRequest() }

    val writeRequest: WriteRequest by lazy { WriteRequest() }

    val readRssiRequest: ReadRssiRequest by lazy { ReadRssiRequest() }

    val descriptorRequest: DescriptorRequest by lazy { DescriptorRequest() }

    val options: Options by lazy { Options() }

    val bluetoothAdapter: BluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }

    val bleScanner: BleScannerCompat by lazy { BluetoothScannerImplLollipop() }

    val bleHandler: BleHandler by lazy { BleHandler.of() }

    private var bleObserver: BluetoothChangedObserver? = null

    /**
     * Keyed by the address string passed to connect(). Entries are added there and never removed
     * here, so disconnected devices stay with a disconnected state.
     */
    val devicesMap: MutableMap<String, BleDevice> = HashMap()


    /**
     * A null or empty address gives null without a map lookup. An unknown address also gives null.
     */
    fun bleDevice(address: String?): BleDevice? = if (!address.isNullOrEmpty()) {
        devicesMap[address]
    } else {
        null
    }

    //获取当前以连接的设备
    fun connectedDevices(): List<BluetoothDevice> {
        // Brings devicesMap in line with the system's GATT connections. For example, if the map
        // holds A and B and the system reports only A, A is set to STATE_CONNECTED and B to
        // STATE_DISCONNECTED. A connected device that is not in the map is returned but is not
        // added.
        val bluetoothManager =
            App.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val connectedDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)
        connectedDevices.forEach {
            val bleDevice = devicesMap[it.address]
            bleDevice?.bleConnectionState = BluetoothProfile.STATE_CONNECTED
        }
        devicesMap.keys.forEach { key ->
            if (connectedDevices.none { it.address == key }) {
                val device = devicesMap[key]
                if (device != null) {
                    device.bleConnectionState = BluetoothProfile.STATE_DISCONNECTED
                }
            }
        }
        return connectedDevices
    }


    /**
     * An address never passed to connect() is reported as not connected, even if the system has a
     * link to it. Known entries get their state refreshed through connectedDevices() before it is
     * read.
     */
    fun isConn(address: String?): Boolean {
        if (!address.isNullOrEmpty()) {
            if (!devicesMap.containsKey(address)) return false
            connectedDevices()
            val device = devicesMap[address]
            return device?.isConnected() ?: false
        }
        return false
    }

    //开启扫描蓝牙
    fun startScan(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        onStart: () -> Unit,
        onStop: () -> Unit,
        onResult: (bluetoothDevice: BluetoothDevice?) -> Unit
    ) {
        // The scan length comes from options.scanPeriod. The scan request decides when onStop
        // fires after that period.
        scanRequest.startScan(
            lifecycleCoroutineScope,
            object : BleScanCallback() {
                override fun onStart() {
                    super.onStart()
                    onStart.invoke()
                }

                override fun onStop() {
                    super.onStop()
                    onStop.invoke()
                }

                // super is not called here, so each result goes straight to onResult.
                override fun onLeScan(bluetoothDevice: BluetoothDevice?) {
                    onResult.invoke(bluetoothDevice)
                }

                // A failed scan also calls onStop, so callers clean up the same way as after a
                // normal stop. The error text is shown as a toast.
                override fun onScanFailed(errorMsg: String) {
                    super.onScanFailed(errorMsg)
                    onStop.invoke()
                    ToastUtils.toast(errorMsg)
                }
            },
            options.scanPeriod
        )
    }

    //停掉正在扫描的蓝牙
    fun stopScan() {
        scanRequest.stopScan()
    }


    fun connect(address: String?, onSuccess: (() -> Unit)? = null) {
        // Overload whose only error handling is logging the failure text with the address.
        connect(address, { PrintUtils.p("$address" + "链接失败:", it) }, onSuccess)
    }

    //连接蓝牙
    fun connect(address: String?, onError: ((error: String) -> Unit)? = null, onSuccess: (() -> Unit)? = null) {
        // The lock covers only the checks, the state change and the connectGatt call. The
        // callbacks below run later on the handler, outside it.
        synchronized(locker) {
            if (address.isNullOrEmpty()) {
                onError?.invoke("设备地址address为空")
                return
            }
            if (!BluetoothAdapter.checkBluetoothAddress(address)) {
                onError?.invoke("设备地址" + address + "无效")
                return
            }
            // Creates the map entry on first use, so the lookups that follow are never null for a
            // valid address.
            if (!devicesMap.containsKey(address)) devicesMap[address] = BleDevice(address)
            val device = devicesMap[address]
            // An already connected device gets onSuccess at once, and no second GATT is opened.
            if (device?.isConnected() == true) {
                onSuccess?.invoke()
                return
            }
            val remoteDevice = bluetoothAdapter.getRemoteDevice(address)
            if (remoteDevice == null) {
                onError?.invoke("BluetoothDevice获取为空")
                return
            }
            // The state is set to CONNECTING before connectGatt, so autoConnect() returns early
            // while this attempt is pending.
            devicesMap[address]?.bleConnectionState = BluetoothProfile.STATE_CONNECTING
            // The stored name is replaced only when the system reports a non-empty one, so an
            // earlier name is kept.
            if (!remoteDevice.name.isNullOrEmpty()) {
                devicesMap[address]?.bleName = remoteDevice.name
            }
            // Timeout guard: if no state callback arrives within options.connectTimeout, the GATT
            // is closed and onError reports a timeout. The first callback, success or failure,
            // removes it, so it cannot close the link that a retry brings up.
            val runnable = Runnable {
                // closeGatt goes through disconnect() on bleRequestImpl for the stored address.
                closeGatt(address)
                onError?.invoke(remoteDevice.name + "(" + remoteDevice.address + ")连接超时")
            }
            App.app.handler.postDelayed(runnable, options.connectTimeout)
            val connectGattCallback = BleBluetoothGattCallback { device ->
                App.app.handler.post {
                    val status = device?.isConnected() == true
                    // Subscribers get the result of every state callback, success or failure,
                    // before onSuccess or onError runs.
                    EventBus.instance.post(SyncBleConnStatus(status))
                    if (device?.isConnected() == true) {
                        // Each successful connect clears SpBleData.sync_time_gear and saves the
                        // device through saveBleNameAndAddress.
                        SpBleData.sync_time_gear = false
                        saveBleNameAndAddress(device)
                        onSuccess?.invoke()
                        App.app.handler.removeCallbacks(runnable)
                    } else {
                        App.app.handler.removeCallbacks(runnable)
                        onError?.invoke("${device?.bleName}(${device?.bleAddress})                   回调onConnectionStateChange                   连接失败")
                        // Only the bound address is retried. autoConnect may reuse the existing
                        // GATT through connect() or run this method again.
                        if (device?.bleAddress == SpBleData.user_Bind_Ble_Address) {
                            autoConnect(SpBleData.user_Bind_Ble_Address)
                        }
                    }
                }
            }
            // Dual-mode devices are forced onto TRANSPORT_LE so the GATT link is not tried over
            // classic Bluetooth. Passing false for autoConnect asks for a direct connection.
            devicesMap[address]?.bleBluetoothGatt =
                if (remoteDevice.type == BluetoothDevice.DEVICE_TYPE_DUAL) {
                    remoteDevice.connectGatt(
                        App.app,
                        false,
                        connectGattCallback,
                        BluetoothDevice.TRANSPORT_LE
                    )
                } else {
                    remoteDevice.connectGatt(App.app, false, connectGattCallback)
                }
        }
    }

    //自动连接蓝牙
    fun autoConnect(address: String?) {
        // Without an address there is nothing to reconnect.
        if (address.isNullOrEmpty()) {
            return
        }
        var device: BleDevice?
        if (devicesMap.containsKey(address)) {
            device = devicesMap[address]
            // A pending or live connection is left alone, so repeated calls do not start parallel
            // attempts.
            if (device?.isConnecting() == true) {
                return
            }
            device = devicesMap[address]
            if (device?.isConnected() == true) {
                return
            }
            device = devicesMap[address]
            // Tries to reopen the GATT object kept from an earlier connect. If there is none, or
            // connect() on it returns false, a full connect() through autoConn runs instead.
            if (device?.bleBluetoothGatt?.connect() == true) {
                PrintUtils.p(
                    "" + devicesMap[address]?.bleName + "(" + devicesMap[address]?.bleAddress + ")",
                    "自动连接",
                    "成功"
                )
                return
            } else autoConn(address)
        } else autoConn(address)
    }

    private fun autoConn(address: String) {
        // Both results are only logged. The caller of autoConnect gets no callback.
        this.connect(
            address,
            {
                PrintUtils.p(
                    "(${address})",
                    "自动连接",
                    "失败",
                    it
                )
            },
            { PrintUtils.p("(${address})", "自动连接", "成功") },
        )
    }

    /**
     * The read and write methods below pass their arguments straight to the matching request
     * helper and return its result.
     */
    fun read(device: BleDevice?, callback: BleReadCallback?): Boolean {
        return readRequest.read(device, callback)
    }


    fun readByUuid(
        device: BleDevice?,
        serviceUUID: UUID?,
        characteristicUUID: UUID?,
        callback: BleReadCallback?
    ): Boolean {
        return readRequest.readByUuid(device, serviceUUID, characteristicUUID, callback)
    }


    fun readDesByUuid(
        device: BleDevice,
        serviceUUID: UUID?,
        characteristicUUID: UUID?,
        descriptorUUID: UUID?,
        callback: BleReadDescCallback?
    ): Boolean {
        return descriptorRequest.readDes(device, serviceUUID, characteristicUUID, descriptorUUID, callback)
    }

    fun writeDesByUuid(
        device: BleDevice,
        data: ByteArray?,
        serviceUUID: UUID,
        characteristicUUID: UUID,
        descriptorUUID: UUID,
        callback: BleWriteDescCallback?
    ): Boolean {
        return descriptorRequest.writeDes(device, data, serviceUUID, characteristicUUID, descriptorUUID, callback)
    }


    fun readRssi(
        device: BleDevice?,
        callback: BleReadRssiCallback?
    ): Boolean? {
        return readRssiRequest.readRssi(device, callback)
    }

    fun write(
        device: BleDevice?,
        data: ByteArray?,
        callback: BleWriteCallback?
    ): Boolean {
        return writeRequest.write(device, data, callback)
    }


    fun writeByUuid(
        device: BleDevice?,
        data: ByteArray?,
        serviceUUID: UUID?,
        characteristicUUID: UUID?,
        callback: BleWriteCallback?
    ): Boolean {
        return writeRequest.writeByUuid(device, data, serviceUUID, characteristicUUID, callback)
    }

    private fun writeEntity(
        device: BleDevice?, data: ByteArray?,
        packLength: Int, delay: Int, callback: BleWriteEntityCallback?
    ) {
        writeRequest.writeEntity(device, data, packLength, delay, callback)
    }

    /**
     * A null entity is ignored and the callback is never called.
     */
    fun writeEntity(entityData: EntityData?, callback: BleWriteEntityCallback?) {
        if (entityData == null) return
        writeRequest.writeEntity(entityData, callback)
    }

    fun cancelWriteEntity() {
        writeRequest.cancelWriteEntity()
    }


    fun disconnect(address: String) {
        bleRequestImpl.disconnect(address)
    }

    fun disconnectAll() {
        // The list comes from connectedDevices(), so the map states are refreshed first. The
        // system's connected devices are disconnected, including any not in devicesMap.
        connectedDevices().forEach {
            disconnect(it.address)
        }
    }

    fun initBleObserver() {
        // Registers the receiver once. Later calls do nothing until releaseBleObserver clears the
        // field.
        if (bleObserver == null) {
            bleObserver = BluetoothChangedObserver(App.app).apply {
                registerReceiver()
            }
        }
    }

    private fun releaseBleObserver() {
        bleObserver?.apply {
            unregisterReceiver()
            bleObserver = null
        }
    }

    fun closeGatt(address: String) {
        // Unknown addresses are ignored. For known ones the call is passed to disconnect() with
        // the device's stored address.
        if (!devicesMap.containsKey(address)) {
            return
        }
        val device = devicesMap[address]
        if (device != null) {
            disconnect(device.bleAddress)
        }
    }


    /**
     * Used by connect() so that two callers cannot set up the same device at the same time.
     */
    val locker = Any()

    fun isSupportBle(): Boolean {
        // Needs both a Bluetooth adapter and the system BLE feature.
        return null != BluetoothAdapter.getDefaultAdapter() && App.app.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }

    // 开启蓝牙
    fun turnOnBlueTooth(activity: Activity) {
        // If the adapter is off, the system asks the user to turn it on. The answer comes back to
        // the activity's onActivityResult with REQUEST_ENABLE_BT.
        if (bluetoothAdapter.isEnabled) {
            return
        } else {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            activity.startActivityForResult(intent, REQUEST_ENABLE_BT)
        }
    }

    fun turnOnBlueToothNo() {
        // Turns the adapter on directly, with no prompt to the user.
        if (!bluetoothAdapter.isEnabled) {
            bluetoothAdapter.enable()
        }
    }

    // 关闭蓝牙
    fun turnOffBlueTooth(): Boolean {
        // Returns true when the adapter is already off. Otherwise it returns the result of the
        // disable request.
        if (bluetoothAdapter.isEnabled) {
            return bluetoothAdapter.disable()
        }
        return true
    }


    private const val REQUEST_ENABLE_BT = 1
}
