package com.obverel.aiznz_new.ble

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.ble.model.EntityData
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpUserData
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pillow.Pillow

/** Each device command through the app's Ble, BleManage and BleCmd against the pillow stand-in. */
@RunWith(RobolectricTestRunner::class)
class BleCmdTest {
    private lateinit var activity: AppCompatActivity
    private val scope get() = activity.lifecycleScope

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT
        )
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Ble.devicesMap.clear() // Ble outlives the test's application
    }

    private fun idle(ms: Long = 10_000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend CoroutineScope.() -> T): T {
        val result = scope.async(block = block)
        idle()
        return result.getCompleted()
    }

    private fun connected(pillow: Pillow = Pillow()) = pillow.install(Ble.bluetoothAdapter).also {
        Ble.connect(it.address)
        idle()
    }

    @Test
    fun scanFindsPillowAndConnectSyncsStatus() {
        val pillow = Pillow().install(Ble.bluetoothAdapter).apply {
            workState = 2; gear = 6; totalMinutes = 25; height = 7; ledOn = true; ledColor = 5; clickSound = true
        }
        val found = mutableListOf<BluetoothDevice?>()
        var scanning = false
        Ble.startScan(scope, { scanning = true }, { scanning = false }) { found += it }
        idle(0)
        assertTrue(scanning)
        assertEquals(pillow.name, found.single()?.name)
        idle(Ble.options.scanPeriod)
        assertFalse(scanning)

        Ble.connect(pillow.address)
        idle()
        assertTrue(Ble.isConn(pillow.address))
        assertEquals(pillow.address, SpBleData.user_Bind_Ble_Address)
        assertEquals(pillow.name, App.app.connBleName)
        var synced = false
        BleCmd.queryStatus(scope, { synced = true })
        idle()
        assertTrue(synced)
        App.app.apply {
            assertEquals(listOf(2, 6, 25, 7, 5), listOf(workState, workGears, workTotalTime, pillowHeight, ledColor))
            assertTrue(isLedOpen && isOpenClickSound)
        }
        assertEquals(listOf(6, 25), listOf(SpBleData.sleep_frequency, SpBleData.sleep_Time))
    }

    @Test
    fun tractionStartBreathingStartAndStop() {
        val pillow = connected()
        assertTrue(await { BleCmd.towingSet(scope, 1, 5, 20) })
        assertEquals(listOf(1, 5, 20), listOf(pillow.workState, pillow.gear, pillow.totalMinutes))
        assertEquals(1, App.app.workState)
        assertTrue(await { BleCmd.towingSet(scope, 2, 3, 10) })
        assertEquals(listOf(2, 3, 10), listOf(pillow.workState, pillow.sleepFrequency, pillow.sleepTime))
        assertTrue(await { BleCmd.towingSet(scope, 0, 0, 0) })
        assertEquals(0, pillow.workState)
    }

    @Test
    fun pillowHeight() {
        val pillow = connected()
        assertTrue(await { BleCmd.pillowHeight(scope, 8) })
        assertEquals(8, pillow.height)
    }

    @Test
    fun ledOnColourLuminance() {
        val pillow = connected()
        assertEquals(listOf("bf", "05"), await { BleCmd.setLed(scope, "1", "b", "4") }.take(2))
        assertEquals(listOf(true, 11, 4), listOf(pillow.ledOn, pillow.ledColor, pillow.ledLuminance))
    }

    @Test
    fun voicePresetModeAndClickSound() {
        val pillow = connected()
        assertTrue(await { BleCmd.voiceCmd(scope, 0, 2) })
        assertFalse(pillow.voiceOn)
        assertTrue(await { BleCmd.aiModel(scope, 4, 0) })
        assertEquals(listOf(4, 0), listOf(pillow.preset, pillow.voiceRemind))
        assertTrue(await { BleCmd.clickSoundCmd(scope, 1) })
        assertTrue(pillow.clickSound)
    }

    @Test
    fun recommendedGears() {
        val pillow = connected()
        SpUserData.recommendPillowHeight = 6
        SpUserData.recommendTractionGears = 4
        SpUserData.recommendBreathingExercise = 2
        BleCmd.setDeviceRecommPillowHeightGears(scope)
        idle()
        assertEquals(listOf(6, 4, 2), listOf(pillow.height, pillow.towingGear, pillow.sleepFrequency))
    }

    /** Sends a firmware image the way the update screens do: the header, and the body once the pillow asks for it. */
    private fun sendsImage(pillow: Pillow, header: suspend (ByteArray, Int, () -> Unit) -> Unit) {
        val image = ByteArray(1000) { (it * 7).toByte() }
        val entity = EntityData.Builder().setAddress(SpBleData.user_Bind_Ble_Address).setAutoWriteMode(false)
            .setData(image).setDelay(100).setPackLength(BleManage.os_pack_length).build()
        var sent = false
        await { header(image, Pillow.checkCode(image)) { scope.launch { sent = BleCmd.sendNewosFile(scope, entity) } } }
        assertTrue(sent)
        assertArrayEquals(image, pillow.firmware)
    }

    @Test
    fun newDeviceFirmwareUpgrade() = sendsImage(connected()) { image, code, start -> BleCmd.verUpgrade(scope, image, code, start) }

    @Test
    fun oldDeviceVersionAndUpgrade() {
        val pillow = connected(Pillow("tc-q2-0001", "C0:FF:EE:00:00:02").apply { firmwareVer = 9 })
        var version = 0
        BleCmd.oldDeviceOsVer(scope) { version = it }
        idle()
        assertEquals(9, version)
        sendsImage(pillow) { image, code, start -> BleCmd.oldDeviceOsUpgrade(scope, image, code, start) }
    }

    @Test
    fun noAnswerTimesOutAndLaterFramesReachNoFinishedCommand() {
        val pillow = connected()
        pillow.answering = false
        assertFalse(await { BleCmd.pillowHeight(scope, 5) })
        pillow.answering = true
        assertTrue(await { BleCmd.aiModel(scope, 3, 1) })
        pillow.preset = 5
        pillow.sendStatus() // a status push after the reply goes to the status parser only
        idle()
        assertEquals(5, App.app.smartModePreSet)
    }
}
