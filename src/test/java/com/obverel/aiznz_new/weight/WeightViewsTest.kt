/*
 * Exercises the app's custom input views inside a bare Activity by feeding them synthetic touch,
 * key and click events. Each test checks the value the view reports through its callback or
 * getter. show() gives a view an exact size and lays it out at once, so views that work from
 * geometry find their centre at half that size. drag() presses, moves and releases at a single
 * point 100 px from the centre, at a chosen angle. A plain Application is configured, and the
 * activity receives R.style.AiznzTheme only after setup.
 */
package com.obverel.aiznz_new.weight

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.obverel.aiznz_new.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.cos
import kotlin.math.sin

/** The app's own input views: colour disc, time dial, password eye and the four SMS-code boxes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeightViewsTest {
    /**
     * JUnit creates a new test instance for every test method, so each test gets its own fresh
     * Activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(R.style.AiznzTheme) }

    /**
     * The view is measured and laid out directly with EXACTLY specs, so its width and height are
     * set without waiting for a layout pass. With the default 600, the centre is (300, 300).
     */
    private fun <V : View> show(view: V, size: Int = 600): V {
        activity.setContentView(FrameLayout(activity).apply { addView(view, size, size) })
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    /** A drag from the centre out to [degrees] (clockwise from 3 o'clock), released there. */
    private fun drag(view: View, degrees: Double) {
        // Screen y grows downward, so positive angles turn clockwise. For example, 100° in a 600
        // px view gives x = 300 − 17.4 and y = 300 + 98.5.
        val x = view.width / 2f + 100f * cos(Math.toRadians(degrees)).toFloat()
        val y = view.height / 2f + 100f * sin(Math.toRadians(degrees)).toFloat()
        val t = SystemClock.uptimeMillis()
        // All three events share one point and one timestamp, so the view sees a press released
        // where it began.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
    }

    @Test
    fun colourDiscSnapsToTheSectorAndReportsIt() {
        val disc = show(LedColorAdjustView(activity, Robolectric.buildAttributeSet().build()))
        var reported = 0
        disc.lisSelectedFinish = { reported++ }
        drag(disc, 100.0)
        // The finish callback fires once for the whole gesture, not once per event.
        assertEquals(1, reported)
        // A release at 100° must select sector 4 and the colour checked below.
        assertEquals(4, disc.getSelectedColorNum())
        assertEquals(Color.parseColor("#10FDFA"), disc.selectedColor)
    }

    @Test
    fun timeDialRoundsToFiveMinuteStepsFromTwelve() {
        val dial = show(TimeAdjustView(activity, Robolectric.buildAttributeSet().build()))
        var minutes = -1
        dial.lisSelectedFinish = { minutes = it }
        drag(dial, 200.0)
        assertEquals(25, minutes)
        // Each release overwrites minutes, so this assertion sees only the second drag, which ends
        // at 3 o'clock.
        drag(dial, 0.0)
        assertEquals(5, minutes)
    }

    @Test
    fun gearSelectorPicksTheNearestStepAndReportsItOnRelease() {
        val gears = show(WorkFrequencyView(activity, null), 640)
        // A range of 1 to 7 gives seven steps with six gaps across the usable width.
        gears.apply { dataMin = 1; dataMax = 7; SelectedResult().initData(3) }
        var reported = 0
        gears.lisSelectedFinish = { reported = it }
        val t = SystemClock.uptimeMillis()
        // 24dp margins at mdpi leave 592 px for six steps: x = 24 + 4.4 * 98.7 is nearest step 5.
        gears.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 460f, 50f, 0))
        // ACTION_DOWN alone reports nothing; the step is reported only on ACTION_UP.
        assertEquals(0, reported)
        gears.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 460f, 50f, 0))
        assertEquals(5, reported)
    }

    @Test
    fun heightScaleReportsTheValueBroughtUnderTheCentre() {
        val scale = show(VerticalScaleScrollView(activity, null), 400)
        var reported = 0.0
        scale.setOnScrollListener(object : BaseScaleView.OnScrollListener {
            override fun onScaleScroll(scale: Double) { reported = scale }
        })
        // The range and current value are set before computeScroll() and a draw to a 400×400
        // bitmap. Only after that draw is the listener expected to hold 160, within 0.01.
        scale.mMin = 10f
        scale.mMax = 300f
        scale.curScale = 160f
        scale.computeScroll()
        scale.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888)))
        assertEquals(160.0, reported, 0.01)
    }

    @Test
    fun pswEyeTogglesBetweenMaskedAndPlain() {
        val view = PswEtView(activity)
        val et = view.editText()
        val eye = view.findViewById<ImageView>(R.id.iv_psw_eye)
        // The field starts masked with a PasswordTransformationMethod.
        assertTrue(et.transformationMethod is PasswordTransformationMethod)
        eye.performClick()
        // One tap removes the mask and switches to the visible-password input type. A second tap
        // restores both the mask and the plain password type, so the eye toggles between two
        // states.
        assertNull(et.transformationMethod)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, et.inputType)
        eye.performClick()
        assertTrue(et.transformationMethod is PasswordTransformationMethod)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, et.inputType)
    }

    @Test
    fun smsBoxesMoveFocusOnAndDeleteClearsFromTheEnd() {
        val view = show(SmsCodeEtView(activity))
        val boxes = listOf(R.id.et_smscode_1, R.id.et_smscode_2, R.id.et_smscode_3, R.id.et_smscode_4)
            .map { view.findViewById<EditText>(it) }
        "1234".forEachIndexed { i, c ->
            boxes[i].setText(c.toString())
            // Each digit moves focus to the next box. minOf caps the index at 3, so after the
            // fourth digit focus stays on the last box.
            assertTrue(boxes[minOf(i + 1, 3)].isFocused)
        }
        assertEquals("1234", view.getSmsCodeText())
        // DEL sent to the second box clears the last filled box rather than the box it was sent
        // to, and focus stays on the fourth box.
        boxes[1].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals("123", view.getSmsCodeText())
        assertTrue(boxes[3].isFocused)
    }
}
