/*
 * Checks that XcPermissionUtils.blePermission suspends on a runtime request for the three
 * Bluetooth permissions and then resumes with the user's answer. Both tests go through
 * requestAndAnswer. It starts the call on the main dispatcher and idles the looper so the request
 * is made. It then answers the request through the activity and reads the completed PerStatusBean.
 */
package com.gardatro.permission_lib

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import com.gardatro.comm_lib.AppMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The Bluetooth permission request that the device scan asks first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XcPermissionUtilsTest {
    /**
     * The order must match the order blePermission asks in, because the request is compared as a
     * list.
     */
    private val blePermissions = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT
    )

    @Before
    fun start() {
        AppMediator.getInstance().initOnCreate(RuntimeEnvironment.getApplication())
    }

    private fun requestAndAnswer(granted: Boolean): XcPermissionUtils.PerStatusBean {
        // shadowOf reads the permission request from this set-up activity.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        @Suppress("OPT_IN_USAGE")
        val result = GlobalScope.async(Dispatchers.Main) { XcPermissionUtils.blePermission() }
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(blePermissions.toList(), request.requestedPermissions.toList())
        // On a grant, the shadow application is granted the permissions too, so a later permission
        // check agrees with the answer. On a denial nothing is granted.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*blePermissions)
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Delivers the same answer for all three permissions, under the request's own code, as the
        // system would.
        activity.onRequestPermissionsResult(request.requestCode, blePermissions, IntArray(3) { answer })
        // The timed idle lets work posted with a delay run before the result is read. isCompleted
        // fails the test if the call is still suspended.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(result.isCompleted)
        return result.getCompleted()
    }

    @Test
    fun grantedRequestResumesOk() {
        assertTrue(requestAndAnswer(granted = true).isOk)
    }

    @Test
    fun deniedRequestResumesWithItsMessage() {
        val status = requestAndAnswer(granted = false)
        assertFalse(status.isOk)
        assertEquals("Permission not granted", status.errMsg)
    }
}
