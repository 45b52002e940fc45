/*
 * Drives StartActivity and MainActivity under Robolectric the way a user would. Each test checks
 * which activity gets started, which fragment fills the content frame and what the preferences
 * hold afterwards. Every test begins from Host.start() in setUp. launch() builds a StartActivity,
 * waits out the splash delay, optionally taps a privacy-hint button and returns the class name of
 * the next started activity. The first test depends on call order: declining leaves the agreement
 * unset, agreeing stores it, and only then does a plain launch() pass, because it asserts that no
 * hint appears.
 */
package com.obverel.aiznz_new.ui

import android.view.KeyEvent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.obverel.aiznz_new.Host
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.cache.sp.SpGuideData
import com.obverel.aiznz_new.cache.sp.SpTagData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.ui.main.MainActivity
import com.obverel.aiznz_new.ui.main.home.HomeFragment
import com.obverel.aiznz_new.ui.main.mine.MineFragment
import com.obverel.aiznz_new.ui.main.mine.device_list.DeviceLIstActivity
import com.obverel.aiznz_new.ui.main.mine.login.LoginActivity
import com.obverel.aiznz_new.ui.main.mine.web.WebActivity
import com.obverel.aiznz_new.ui.main.video.VideoFragment
import com.obverel.aiznz_new.ui.start.StartActivity
import com.tencent.bugly.crashreport.CrashReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start (splash, privacy hint) and the main screen's tabs, as a user meets them. */
@RunWith(RobolectricTestRunner::class)
class StartAndMainTest {
    @Before
    fun setUp() = Host.start()

    /**
     * Views from all of Host's windows count, not only the activity's content view. A view must
     * also be shown; being inflated is not enough.
     */
    private fun shown(id: Int) = Host.windows().flatMap { Host.views(it) }.any { it.id == id && it.isShown }

    /** Launches StartActivity, runs its delay, taps [button] on the privacy hint if given; returns what it opened. */
    private fun launch(button: Int? = null): String? {
        // setup() runs create, start and resume, so the splash is already up before any idling.
        val start = Robolectric.buildActivity(StartActivity::class.java).setup()
        Host.idle()
        assertFalse(shown(R.id.tv_right)) // the splash stays up for its delay
        Host.idle(1000)
        // After 1000 ms the hint's right button must be shown exactly when a button is to be
        // tapped. With button null, the hint must never appear.
        assertEquals(button != null, shown(R.id.tv_right))
        button?.let { Host.find(it).performClick(); Host.idle() }
        // Whichever way the launch went, StartActivity must be finishing.
        assertTrue(start.get().isFinishing)
        // The class name is read first. Pausing, stopping and destroying the activity afterwards
        // lets the next launch() in the same test build a fresh one.
        return shadowOf(start.get()).nextStartedActivity?.component?.className.also { start.pause().stop().destroy() }
    }

    @Test
    fun privacyHintDeclinedThenAgreedThenSkipped() {
        val main = MainActivity::class.java.name
        // Declining still leads on to MainActivity, but the agreement stays unset.
        assertEquals(main, launch(R.id.tv_left)) // disagree
        assertFalse(SpTagData.isAgreeAgreement())
        assertEquals(main, launch(R.id.tv_right)) // agree
        assertTrue(SpTagData.isAgreeAgreement())
        // agreePrivateInit ran
        assertEquals("${SpUserData.user_name}(+${SpUserData.user_phone_country_code}${SpUserData.user_phone})", CrashReport.getUserId())
        // With the agreement stored, no hint shows and StartActivity forwards straight to
        // MainActivity.
        assertEquals(main, launch())
    }

    @Test
    fun mainOpensLoginFirstThenTabsSwitchAndBackLeavesMineThenExits() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With the login guide flag unset, MainActivity starts LoginActivity during setup. The end
        // of this test checks the opposite case.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        fun shownFragment() = activity.supportFragmentManager.findFragmentById(R.id.fl_context)
        // Idling after each click lets any posted fragment transaction run before shownFragment()
        // is read.
        fun tap(id: Int) = activity.findViewById<View>(id)!!.performClick().also { Host.idle() }
        assertTrue(shownFragment() is HomeFragment)
        tap(R.id.ll_main_tab_explore)
        assertTrue(shownFragment() is VideoFragment)
        tap(R.id.ll_main_tab_mine)
        assertTrue(shownFragment() is MineFragment)
        // A key other than back must leave the user on the Mine tab.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        Host.idle()
        assertTrue(shownFragment() is MineFragment)

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // Back on a tab other than Home is consumed (returns true) and switches to Home instead of
        // leaving.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        Host.idle()
        assertTrue(shownFragment() is HomeFragment)
        SpTagData.is_privacy_hint = Int.MAX_VALUE // agreed: "add device" goes straight to the list
        tap(R.id.iv_add_device)
        assertEquals(DeviceLIstActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)) // first press on Home: the hint
        assertFalse(activity.isFinishing)
        // A second back press on Home finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(activity.isFinishing)

        // Once guide_Login is stored, a new MainActivity starts nothing during setup.
        SpGuideData.guide_Login = true
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun privacyHintLinksOpenTheAgreementPages() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        Host.idle(1000)
        // The message is taken as the first TextView, in any window, whose text holds at least one
        // ClickableSpan.
        val message = Host.windows().flatMap { Host.views(it) }.filterIsInstance<TextView>()
            .first { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        val links = (message.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // Each span is clicked in text order and must start WebActivity. Its PageType extra is
        // collected, with -1 if it is absent, so the list also checks the order of the links.
        val pages = links.map { link ->
            link.onClick(message)
            shadowOf(start).nextStartedActivity.also { assertEquals(WebActivity::class.java.name, it.component?.className) }
                .getIntExtra("PageType", -1)
        }
        assertEquals(listOf(2, 3), pages) // user agreement, privacy policy
    }
}
