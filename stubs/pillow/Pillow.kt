/*
 * Stand-in for the smart pillow, the Bluetooth LE device the app drives. It runs on Robolectric's
 * Bluetooth shadows (so it is compiled with the tests): it advertises through
 * ShadowBluetoothLeScanner, takes the app's GATT connection through ShadowBluetoothDevice's
 * connection interceptor, offers one service whose characteristic takes writes and sends
 * notifications, and calls the app's BluetoothGattCallback where the shadows do not (connection,
 * notifications), posted to the main looper as the stack would.
 *
 * The pillow keeps its state, answers AF 01 with a BF 01 status frame built from it, applies each
 * command AF <code> <payload> and acknowledges it with BF <code> <payload>, and takes a firmware
 * image: the header (AF AA size(3) check, or the old device's FE FE FE 68 09 04 size(3) check CC 16)
 * is answered with "01" (send it), the body is collected until the size is reached and answered
 * with "02" when the check code matches (the low byte of the image's CRC-32), else "03". The old
 * device's FE FE FE 68 01 asks for the firmware version (FE FE FE 69 reply, index 10).
 * It can refuse the next connections (status 133, as a stack does when the link fails) and the
 * MTU request, as a pillow out of range or with an old radio does.
 */
package pillow

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.zip.CRC32
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class Pillow(val name: String = "geeco-a1-0001", val address: String = "C0:FF:EE:00:00:01") {
    var workState = 0 // 0 idle, 1 traction, 2 breathing
    var gear = 0
    var totalMinutes = 0
    var remainingMinutes = 0
    var height = 3 // 1..10
    var ledOn = false
    var ledColor = 1 // 1..12
    var ledLuminance = 10 // 1..10
    var voiceOn = true
    var volume = 2
    var preset = 0 // 0 off, 3 smart, 4 sleep, 5 massage
    var voiceRemind = 1
    var clickSound = false
    var towingGear = 3
    var towingTime = 15
    var sleepFrequency = 4
    var sleepTime = 15
    var workCount = 0
    var hardwareVer = 1
    var firmwareVer = 16
    var firmware: ByteArray? = null // the last image taken
    var answering = true // false: the pillow stays silent
    var refusedConnections = 0 // how many next connection attempts fail
    var mtuGranted = true

    private val handler = Handler(Looper.getMainLooper())
    private val characteristic = BluetoothGattCharacteristic(
        CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_WRITE
    ).apply { addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE)) }
    private val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(characteristic)
    }
    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null
    private var imageSize = 0
    private var imageCheck = 0
    private var image: ByteArrayOutputStream? = null
    private var oldImage = false
    private var subscribed = false

    /** Switches Bluetooth on, advertises the pillow and accepts connections to it. */
    fun install(adapter: BluetoothAdapter) = apply {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -50, 0))
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val shadow = shadowOf(gatt)
            if (refusedConnections > 0) {
                refusedConnections--
                handler.post { shadow.gattCallback.onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED) }
                return@setGattConnectionInterceptor
            }
            app = shadow.gattCallback
            shadow.setGattCallback(Stack(shadow.gattCallback))
            shadow.addDiscoverableService(service)
            shadow.allowCharacteristicNotification(characteristic)
            this.gatt = gatt
            subscribed = false
            val manager = RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device)
            handler.post { shadow.notifyConnection(address) }
        }
    }

    /** Passes the connection, discovery, MTU and write calls on to the app's callback and takes what the app wrote. */
    private inner class Stack(val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, s: Int, n: Int) = app.onConnectionStateChange(g, s, n)
        override fun onServicesDiscovered(g: BluetoothGatt, s: Int) = app.onServicesDiscovered(g, s)
        override fun onMtuChanged(g: BluetoothGatt, m: Int, s: Int) =
            app.onMtuChanged(g, if (mtuGranted) m else 23, if (mtuGranted) s else BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED)
        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, s: Int) {
            subscribed = d.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
            app.onDescriptorWrite(g, d, s)
        }
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, s: Int) {
            val written = c.value.clone()
            app.onCharacteristicWrite(g, c, s)
            receive(written)
        }
    }

    private fun notify(vararg bytes: Int) {
        if (!answering || !subscribed) return
        val frame = ByteArray(bytes.size) { bytes[it].toByte() }
        handler.post {
            characteristic.value = frame
            app?.onCharacteristicChanged(gatt!!, characteristic, frame)
        }
    }

    private fun u(b: Byte) = b.toInt() and 0xff

    private fun receive(frame: ByteArray) {
        image?.let {
            it.write(frame)
            if (it.size() >= imageSize) finishImage(it.toByteArray())
            return
        }
        val f = frame.map(::u)
        if (f.size >= 5 && f[0] == 0xfe && f[1] == 0xfe && f[2] == 0xfe && f[3] == 0x68) {
            when (f[4]) {
                0x01 -> notifyOld(0x01, firmwareVer)
                0x09 -> startImage(f[6] shl 16 or (f[7] shl 8) or f[8], f[9], true)
            }
            return
        }
        if (f.size < 2 || f[0] != 0xaf) return
        val p = f.drop(2)
        when (f[1]) {
            0x01 -> sendStatus()
            0x03 -> {
                workState = p[0]; gear = p[1]; totalMinutes = p[2]; remainingMinutes = p[2]
                if (workState == 1) { towingGear = gear; towingTime = totalMinutes }
                if (workState == 2) { sleepFrequency = gear; sleepTime = totalMinutes }
                if (workState != 0) workCount++
            }
            0x04 -> height = p[0] / 10
            0x05 -> { ledOn = p[0] == 1; ledColor = p[1]; ledLuminance = p[2] }
            0x06 -> { voiceOn = p[0] == 1; volume = p[1] }
            0x07 -> { preset = p[0]; voiceRemind = p[1] }
            0x08 -> clickSound = p[0] == 1
            0x09 -> { height = p[0]; towingGear = p[1]; sleepFrequency = p[3] }
            0xaa -> { startImage(p[0] shl 16 or (p[1] shl 8) or p[2], p[3], false); return }
            else -> return
        }
        if (f[1] != 0x01) notify(0xbf, f[1], *p.toIntArray())
    }

    /** Sends the BF 01 status frame, as on a query or on its own after a change made on the pillow. */
    fun sendStatus() = notify(
        0xbf, 0x01, hardwareVer, firmwareVer, 0, workState, gear, totalMinutes, remainingMinutes, height * 10,
        if (ledOn) 1 else 0, ledColor, ledLuminance, if (voiceOn) 1 else 0, volume, preset, if (clickSound) 1 else 0,
        towingGear, towingTime, sleepFrequency, sleepTime, workCount, voiceRemind
    )

    private fun notifyOld(cmd: Int, value: Int) =
        notify(0xfe, 0xfe, 0xfe, 0x69, cmd, 0x05, hardwareVer, 0, 0, 0, value, 0xcc, 0x16)

    private fun notifyImage(result: Int) = if (oldImage) notifyOld(0x09, result) else notify(0xbf, 0xaa, result)

    private fun startImage(size: Int, check: Int, old: Boolean) {
        oldImage = old
        imageSize = size
        imageCheck = check
        image = if (size > 0) ByteArrayOutputStream() else null
        notifyImage(if (size > 0) 0x01 else 0x03)
    }

    private fun finishImage(data: ByteArray) {
        image = null
        val ok = data.size == imageSize && checkCode(data) == imageCheck
        if (ok) firmware = data
        notifyImage(if (ok) 0x02 else 0x03)
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
        val CHARACTERISTIC: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /** The one-byte check code of a firmware image: the low byte of its CRC-32. */
        fun checkCode(image: ByteArray) = (CRC32().apply { update(image) }.value and 0xff).toInt()
    }
}
