package com.obverel.aiznz_new.popup

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obverel.aiznz_new.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration

/** The app's popups as their callers use them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupsTest {
    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.AiznzTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun centrePopupButtonsDismissThenRunTheirListener() {
        val popup = Popup.create(activity)
        val clicks = mutableListOf<String>()
        popup.refreshPopupAndShow(titleStr = "t", msgStr = "m", leftBtnStr = "no", leftBtnListener = { clicks += "left" },
            rightBtnStr = "yes", rightBtnListener = { clicks += "right" })
        idle()
        popup.contentView.findViewById<View>(R.id.tv_right).performClick()
        idle()
        assertEquals(listOf("right"), clicks)
        assertFalse(popup.isShowing)
        popup.refreshPopupAndShow(titleStr = "t", leftBtnStr = "no", leftBtnListener = { clicks += "left" })
        idle()
        assertEquals(View.INVISIBLE, popup.contentView.findViewById<View>(R.id.tv_right).visibility)
        popup.contentView.findViewById<View>(R.id.tv_left).performClick()
        idle()
        assertEquals(listOf("right", "left"), clicks)
        assertFalse(popup.isShowing)
    }
}
