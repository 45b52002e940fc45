/*
 * Exercises the app's centre popup, nickname popup and height dialog on a themed activity, the way
 * their callers open them. It checks what each one hands back and whether it stays open. Every
 * show, click or dismiss is followed by two seconds of main-looper time, so animations and posted
 * work finish before any state is read. Views are looked up in the popup's contentView or in the
 * latest MaterialDialog, never in the activity.
 */
package com.obverel.aiznz_new.popup

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.gardatro.comm_lib.utils.DialogUtils
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.ext.setHeight
import com.obverel.aiznz_new.weight.RulerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app's popups and dialogs as their callers use them, on the app's own App. */
@RunWith(RobolectricTestRunner::class)
class PopupsTest {
    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The theme is set before super.onCreate so the views inflated afterwards, popups
            // included, resolve the app theme's attributes.
            setTheme(R.style.AiznzTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun centrePopupButtonsDismissThenRunTheirListener() {
        val popup = Popup.create(activity)
        val clicks = mutableListOf<String>()
        popup.refreshPopupAndShow(titleStr = "t", msgStr = "m", leftBtnStr = "no", leftBtnListener = { clicks += "left" },
            rightBtnStr = "yes", rightBtnListener = { clicks += "right" })
        idle()
        // A tap on the right button must dismiss the popup and call only the right listener.
        popup.contentView.findViewById<View>(R.id.tv_right).performClick()
        idle()
        assertEquals(listOf("right"), clicks)
        assertFalse(popup.isShowing)
        // Shown again without right text or a right listener, the right button is hidden but keeps
        // its space, since INVISIBLE is not GONE.
        popup.refreshPopupAndShow(titleStr = "t", leftBtnStr = "no", leftBtnListener = { clicks += "left" })
        idle()
        assertEquals(View.INVISIBLE, popup.contentView.findViewById<View>(R.id.tv_right).visibility)
        popup.contentView.findViewById<View>(R.id.tv_left).performClick()
        idle()
        assertEquals(listOf("right", "left"), clicks)
        assertFalse(popup.isShowing)
    }

    @Test
    fun nicknamePopupRefusesABlankNameAndHandsBackTheTrimmedOne() {
        SpUserData.user_name = "Ann"
        val names = mutableListOf<String>()
        val popup = PopupUpdateName(activity)
        popup.show { names += it }
        idle()
        val edit = popup.contentView.findViewById<EditText>(R.id.edittext)
        // The popup opens showing the stored name.
        assertEquals("Ann", edit.text.toString())
        edit.setText("   ")
        // A blank entry shows the hint as a toast and keeps the popup open.
        popup.contentView.findViewById<View>(R.id.tv_right).performClick()
        idle()
        assertEquals(activity.getString(R.string.str_et_user_name_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(popup.isShowing)
        // The surrounding spaces must be trimmed before the name is handed back.
        edit.setText(" Bob ")
        popup.contentView.findViewById<View>(R.id.tv_right).performClick()
        idle()
        assertEquals(listOf("Bob"), names)
        assertFalse(popup.isShowing)
    }

    @Test
    fun heightDialogHandsBackTheRulerValue() {
        SpUserData.user_height = 170f
        var saved: Int? = null
        DialogUtils.setHeight { saved = it }
        idle()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val ruler = dialog.findViewById<RulerView>(R.id.rv_weight_height_by)
        // The ruler opens at the stored height.
        assertEquals(170f, ruler.getCurrentValue())
        val t = SystemClock.uptimeMillis()
        // One tick is 10dp (10 px at mdpi): dragging 96 px to the left moves 9.6 ticks and snaps to 180.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 104f, MotionEvent.ACTION_UP to 104f)) {
            // The events go through dispatchTouchEvent, so the ruler handles them like real
            // touches. Only x changes, and y stays at 50 px.
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 50f, 0))
        }
        // Dragging alone reports nothing. Only the positive button hands the value back.
        assertNull(saved)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // The 180 the drag snapped to comes back as an Int.
        assertEquals(180, saved)
    }
}
