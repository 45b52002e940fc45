/*
 * Checks that SoundPoolHelper plays the system alarm sound as its default and not the notification
 * sound. The two settings get distinct file URIs. After loadDefault and playDefault, the shadow of
 * the private soundPool must report the alarm file's path as played. The field is read by
 * reflection, so renaming it breaks this test.
 */
package com.obverel.aiznz_new.helper

import android.app.Application
import android.media.SoundPool
import android.provider.Settings
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundPoolHelperTest {

    @Test
    fun defaultSoundIsTheSystemAlarmSound() {
        val app = RuntimeEnvironment.getApplication()
        Settings.System.putString(app.contentResolver, Settings.System.ALARM_ALERT, "file:///sdcard/alarm.ogg")
        Settings.System.putString(app.contentResolver, Settings.System.NOTIFICATION_SOUND, "file:///sdcard/notification.ogg")
        val helper = SoundPoolHelper().loadDefault(app)
        helper.playDefault()
        val pool = SoundPoolHelper::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(helper)
        assertTrue(shadowOf(pool as SoundPool).wasPathPlayed("/sdcard/alarm.ogg"))
    }
}
