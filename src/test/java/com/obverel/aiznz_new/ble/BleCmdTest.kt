/*
 * Drives the app's Ble and BleCmd against a Pillow installed on Ble.bluetoothAdapter. It covers a
 * refused first connection to the bound pillow, a refused MTU, a missing adapter, and a command
 * that gets no answer. Each test starts with the three Bluetooth permissions granted and a fresh
 * activity, whose lifecycleScope runs the command coroutines. Time passes only when the test idles
 * the main looper, so idle and await are what let connections, retries and timeouts happen.
 * Ble.devicesMap is static, so it is cleared before each test to keep connections from carrying
 * over.
 */
package com.obverel.aiznz_new.ble

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.cache.sp.SpBleData
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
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
import org.robolectric.shadows.ShadowBluetoothAdapter
import pillow.Pillow

/** Connections the pillow refuses and commands it leaves unanswered, through the app's Ble, BleManage and BleCmd against the pillow stand-in. */
@RunWith(RobolectricTestRunner::class)
class BleCmdTest {
    private lateinit var activity: AppCompatActivity
    /**
     * This is a getter rather than a stored value because activity is only assigned in setUp.
     */
    private val scope get() = activity.lifecycleScope

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT
        )
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Ble.devicesMap.clear() // Ble outlives the test's application
    }

    /**
     * Ten seconds of looper time by default. The unanswered-command test relies on the command
     * timing out within that span.
     */
    private fun idle(ms: Long = 10_000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend CoroutineScope.() -> T): T {
        // getCompleted throws if the block is still suspended after the idle. A command that
        // neither answers nor times out within the idle therefore fails the test here.
        val result = scope.async(block = block)
        idle()
        return result.getCompleted()
    }

    /**
     * Installs a pillow, connects to it and idles until the link settles. Returns the pillow so
     * the test can change how it answers.
     */
    private fun connected() = Pillow().install(Ble.bluetoothAdapter).also {
        Ble.connect(it.address)
        idle()
    }

    @Test
    fun aRefusedFirstConnectionOfTheBoundPillowIsRetriedAndTheLinkKept() {
        val pillow = Pillow().install(Ble.bluetoothAdapter).apply { refusedConnections = 1 }
        // Binding the address makes this the user's own pillow, which is the case the test expects
        // to be retried after a refusal.
        SpBleData.user_Bind_Ble_Address = pillow.address
        val errors = mutableListOf<String>()
        Ble.connect(pillow.address, onError = { errors += it })
        idle(15_000) // past the first attempt's connect timeout
        assertEquals(1, errors.size) // the refusal, and no timeout after the retry came up
        // getValue throws if the address left devicesMap, so the entry must survive the retry.
        assertTrue(Ble.devicesMap.getValue(pillow.address).isConnected())
    }

    @Test
    fun aPillowRefusingTheMtuStillAnswers() {
        Pillow().install(Ble.bluetoothAdapter).apply { mtuGranted = false }.also { Ble.connect(it.address) }
        idle()
        assertTrue(await { BleCmd.pillowHeight(scope, 5) })
    }

    @Test
    fun noBluetoothAdapterMeansNoBle() {
        // With the BLE feature flag on, turning off adapter support checks that isSupportBle also
        // depends on the adapter.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        assertFalse(Ble.isSupportBle())
    }

    @Test
    fun noAnswerTimesOutAndLaterFramesReachNoFinishedCommand() {
        val pillow = connected()
        pillow.answering = false
        assertFalse(await { BleCmd.pillowHeight(scope, 5) })
        pillow.answering = true
        // This command succeeding shows that the timed-out command left nothing pending that
        // blocks later commands.
        assertTrue(await { BleCmd.aiModel(scope, 3, 1) })
        pillow.preset = 5
        pillow.sendStatus() // a status push after the reply goes to the status parser only
        idle()
        // smartModePreSet takes the pushed preset, which shows the status frame was parsed.
        assertEquals(5, App.app.smartModePreSet)
    }
}
