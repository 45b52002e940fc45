/*
 * Handles Android GATT events for BLE devices by updating the shared Ble.devicesMap record for the
 * device's address and passing results to Ble's request handlers and BleManage listeners. Setup
 * runs as a chain of callbacks: a successful connect starts service discovery, a successful
 * discovery requests the MTU, and the MTU answer enables notifications, whose descriptor write
 * fires mNotifySuccess. Incoming notifications become a list of byte strings, get a function code
 * from the header, and go to both BleManage data listeners. Ble.locker guards service discovery
 * and notification handling.
 */
package com.obverel.aiznz_new.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import com.gardatro.comm_lib.utils.PrintUtils
import com.obverel.aiznz_new.ble.model.BleDevice
import com.obverel.aiznz_new.ble.utils.ByteUtils
import java.util.Arrays

/**
 * The optional listener receives the device record on every connect, disconnect or failed
 * connection change.
 */
class BleBluetoothGattCallback(
    private val onConnChangeListener: ((BleDevice) -> Unit)? = null
) : BluetoothGattCallback() {
    private val TAG = javaClass.name

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        val bluetoothDevice = gatt.device
        // A record is created the first time an address is seen, so the lookups below find an
        // entry even when the first event is a failure.
        if (!Ble.devicesMap.containsKey(bluetoothDevice.address)) {

            Ble.devicesMap[bluetoothDevice.address] =
                BleDevice(bluetoothDevice.address,
                    bluetoothDevice.name)
        }
        // Any status other than GATT_SUCCESS goes to the else branch, whatever newState says.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    // State and gatt are stored and the listener is told before discovery starts,
                    // so the listener already sees a usable bleBluetoothGatt.
                    Ble.devicesMap[bluetoothDevice.address]?.let { device ->
                        device.bleConnectionState = BluetoothProfile.STATE_CONNECTED
                        PrintUtils.p(TAG, "onConnectionStateChange:----device is connected.")
                        device.bleBluetoothGatt = gatt
                        onConnChangeListener?.let { it(device) }
                        // discoverServices is called inside the log argument; its boolean result
                        // is only logged, and the outcome arrives later in onServicesDiscovered.
                        synchronized(Ble.locker) {
                            PrintUtils.p(
                                "${bluetoothDevice.name}(${bluetoothDevice.address})", "服务发现:",
                                device.bleBluetoothGatt?.discoverServices().toString()
                            )
                        }

                    }
                }
                // A clean disconnect tells the listener first, then closes the gatt through
                // Ble.closeGatt.
                BluetoothProfile.STATE_DISCONNECTED -> {
                    Ble.devicesMap[bluetoothDevice.address]?.let { device ->
                        PrintUtils.p(TAG, "onConnectionStateChange:----device is disconnected.")
                        device.bleConnectionState = BluetoothProfile.STATE_DISCONNECTED
                        onConnChangeListener?.let { it(device) }
                        Ble.closeGatt(bluetoothDevice.address)
                    }
                }
            }
        } else {
            // A failed status, even with newState CONNECTED, marks the device disconnected and
            // closes its gatt just like a clean disconnect.
            Ble.devicesMap[bluetoothDevice.address]?.let { device ->
                device.bleConnectionState = BluetoothProfile.STATE_DISCONNECTED
                onConnChangeListener?.let { it(device) }
                Ble.closeGatt(bluetoothDevice.address)
            }
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        // If discovery fails, no MTU is requested, so the chain stops here and notifications are
        // never enabled.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            /**请求MTU*/
            val mtuRequested = gatt.requestMtu(BleManage.Max_MTU)
            PrintUtils.p(
                "${gatt.device.name}(${gatt.device.address})", "MTU请求", "结果:$mtuRequested"
            )
        } else {
            PrintUtils.p(TAG, "onServicesDiscovered received: $status")
        }

    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // The negotiated value, which may be lower than the Max_MTU requested, is stored for later
            // use by BleManage.
            BleManage.Reality_MTU = mtu
            PrintUtils.p("${gatt.device.name}(${gatt.device.address})",
                "MTU请求成功",
                "MTU:$mtu")
        } else {
            PrintUtils.p("mtu请求失败")
        }
        // Services are listed and notifications enabled once the MTU request is answered, granted
        // or not (a refused one keeps the default MTU). That orders setup as connect, then
        // discover, then MTU, then notify.
        Ble.bleRequestImpl.displayGattServices(gatt)
        Ble.bleRequestImpl.setCharacteristicNotification(gatt.device.address, true)
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int,
    ) {
        // Events with no device are dropped, and the result handler is not called.
        gatt.device ?: return
        PrintUtils.p(TAG, "onCharacteristicRead:$status")
        // Ble.bleDevice may give null; the value is passed on as is, and the handler must accept
        // it.
        val device = Ble.bleDevice(gatt.device.address)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Ble.readRequest.onReadSuccess(device, characteristic)
        } else {
            Ble.readRequest.onReadFailed(device, status)
        }
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int,
    ) {
        gatt.device ?: return
        val device = Ble.bleDevice(gatt.device.address)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Ble.writeRequest.onWriteSuccess(device, characteristic)
        } else {
            Ble.writeRequest.onWriteFailed(device, status)
        }
    }

    /**
     * 接收数据
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic,
    ) {
        // Held so that notification handling does not overlap the discovery call made under the
        // same lock in onConnectionStateChange.
        synchronized(Ble.locker) {
            gatt.device ?: return@synchronized
            val device = Ble.bleDevice(gatt.device.address)
            characteristic.value?.let { value ->
                val byteToList = ByteUtils.byteArrayToList( characteristic.value)
                // 功能码：以 "bf" 开头时取第二个字节，否则为 0
                var funType: Any = 0
                // Needs at least two entries: for ["bf","05","01"] funType becomes "05"; for
                // ["aa","05"] or a one-entry list it stays 0, sent on as "0".
                if (byteToList.isNotEmpty() && byteToList.size >= 2) {

                    if (byteToList[0] == "bf") {
                        funType = byteToList[1]
                    }
                }
                PrintUtils.p("${device?.bleName}(${device?.bleAddress})",
                    "收到通知",
                    "数据:${byteToList}", "功能码:${funType}")
                //通知数据
                BleManage.mBleCommDataNotify?.invoke(byteToList)
                //通知功能 和 数据
                BleManage.mReadNotifyDataListen?.invoke(funType.toString(), byteToList)

            }
        }

    }

    /**
     * Only the descriptorRequest handler is told about a write that did not succeed.
     */
    override fun onDescriptorWrite(
        gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int,
    ) {
        gatt.device ?: return
        val characteristic = descriptor.characteristic
        PrintUtils.p(TAG, "XXS      write descriptor uuid:" + characteristic.uuid + "     status:" + status)
        val device = Ble.bleDevice(gatt.device.address)
        if (status == BluetoothGatt.GATT_SUCCESS) {

            // The request handler is told before the notify listener, whatever value was written.
            Ble.descriptorRequest.onDescWriteSuccess(device, descriptor)

            // Writing the enable value for either notification or indication counts as success and
            // ends the setup chain through mNotifySuccess.
            if (Arrays.equals(descriptor.value, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) ||
                Arrays.equals(descriptor.value, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
            ) {
                BleManage.mNotifySuccess?.invoke(device)
            } else if (Arrays.equals(descriptor.value, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {

                PrintUtils.p("${device?.bleName}(${device?.bleAddress})",
                    "禁用通知",
                    "DISABLE_NOTIFICATION_VALUE")

            }

        } else {

            Ble.descriptorRequest.onDescWriteFailed(device, status)
        }
    }

    override fun onDescriptorRead(
        gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int,
    ) {
        // The base method runs before the null check, so it is called even for events that are
        // then dropped.
        super.onDescriptorRead(gatt, descriptor, status)
        gatt.device ?: return
        val device = Ble.bleDevice(gatt.device.address)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Ble.descriptorRequest.onDescReadSuccess(device, descriptor)
        } else {
            Ble.descriptorRequest.onDescReadFailed(device, status)
        }
    }

    override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
        gatt.device ?: return
        val device = Ble.bleDevice(gatt.device.address)
        // Only a successful read reaches onReadRssiSuccess; a failed one carries no RSSI.
        if (status == BluetoothGatt.GATT_SUCCESS) Ble.readRssiRequest.onReadRssiSuccess(device, rssi)
    }
}
