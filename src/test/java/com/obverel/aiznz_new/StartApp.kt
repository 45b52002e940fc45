package com.obverel.aiznz_new

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.cache.sp.SpGuideData
import com.obverel.aiznz_new.cache.sp.SpVisitorData
import com.obverel.aiznz_new.net.AccountStandIn
import com.obverel.aiznz_new.ui.main.MainActivity
import com.obverel.aiznz_new.ui.start.StartActivity
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pillow.Pillow
import razerdp.basepopup.BasePopupInitializer
import razerdp.basepopup.BasePopupSDK

/** What Android does for the app and Robolectric doesn't. */
object Host {
    /**
     * Starts the process as Android would: Robolectric gives each test a new application but keeps
     * the libraries' statics (BasePopup's application, blankj's cached SharedPreferences), and
     * creates no manifest provider, so BasePopup's initializer is created here.
     */
    fun start() {
        // These statics outlive Robolectric's per-test application, so each one is reset before
        // the app starts.
        for ((type, name) in listOf(BasePopupSDK::class.java to "mApplicationContext", SPUtils::class.java to "SP_UTILS_MAP"))
            // clear() returns Unit, so set(null, null) runs only when the field is not a map. The
            // map is emptied and the application field is nulled.
            type.getDeclaredField(name).apply { isAccessible = true }.run { (get(null) as? MutableMap<*, *>)?.clear() ?: set(null, null) }
        Robolectric.setupContentProvider(BasePopupInitializer::class.java, "com.github.razerdp.com.obverel.aiznz_new.BasePopupInitializer")
        // The app's Sp objects that keep their SPUtils in a lazy start empty as well.
        for (sp in listOf(SpGuideData, SpVisitorData))
            (sp.javaClass.getDeclaredField("sP\$delegate").apply { isAccessible = true }.get(sp) as Lazy<*>)
                .run { if (isInitialized()) (value as SPUtils).clear() }
    }

    /**
     * This moves the paused main looper's clock on by ms and runs everything that falls due.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Every window on screen (activities, popups), bottom to top. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }

    /**
     * The walk is depth-first with each parent before its children, so find's last match lies in
     * the topmost window holding one.
     */
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The shown view with this id in any window, popups included. */
    fun find(id: Int): View = windows().flatMap { views(it) }.last { it.id == id && it.isShown }
}

/**
 * Starts the app the way its host does here, as a user's first launch:
 *
 *     mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * The account-server stand-in runs on 127.0.0.1 and the app is pointed at it (account.server);
 * the pillow stand-in advertises. App and StartActivity start, the main looper runs through the
 * splash delay, the privacy hint is agreed to (the only tap) and MainActivity opens on Home. Each
 * screen is drawn to target/start/<n>-<screen>.png and its shown texts are printed.
 * Not a test (surefire runs *Test classes only).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() {
            // This prints once before the test, so the URL appears ahead of the screens.
            println("account server: ${AccountStandIn.server.url}")
        }
    }

    private var shot = 0

    /** The windows on screen, drawn one over the other. */
    private fun draw(roots: List<View>): Bitmap {
        // The bottom window, the activity, sets the picture's size. Popups are drawn into it at
        // their screen positions.
        val bitmap = Bitmap.createBitmap(roots[0].width, roots[0].height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val at = IntArray(2)
        for (root in roots) {
            root.getLocationOnScreen(at)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    /**
     * Saves the screen as a PNG and prints its texts. No frame is drawn here between looper runs,
     * so show animations are ended first (else a popup stays at its first, transparent frame).
     */
    private fun snapshot(name: String) {
        val roots = Host.windows().filter { it.isShown }
        roots.flatMap { Host.views(it) }.forEach { it.clearAnimation() }
        val bitmap = draw(roots)
        // ++shot numbers the files in order: 1-splash, 2-privacy-hint, 3-main-home.
        val file = File("target/start/${++shot}-$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name: ${file.path}")
        // Prints one line per shown window, its non-blank texts joined with " | ".
        for (root in roots) println("   " + Host.views(root).filter { it.isShown && it is TextView }
            .mapNotNull { (it as TextView).text?.toString()?.takeIf(String::isNotBlank) }.joinToString(" | "))
    }

    @Test
    fun start() {
        Host.start()
        // The pillow is installed before any activity starts, so it is already advertising when
        // the app looks.
        val pillow = Pillow().install(Ble.bluetoothAdapter)
        println("pillow advertising: ${pillow.name} ${pillow.address}")

        val start = Robolectric.buildActivity(StartActivity::class.java).setup()
        snapshot("splash")
        // One second of looper time takes the app past the splash delay.
        Host.idle(1000)
        snapshot("privacy-hint")
        Host.find(R.id.tv_right).performClick()
        Host.idle()
        // Robolectric records the started intent but opens nothing, so MainActivity is built from
        // it below.
        val next = shadowOf(start.get()).nextStartedActivity
        println("StartActivity finished: ${start.get().isFinishing}, opens ${next.component?.className}")
        // StartActivity is taken to destroyed before MainActivity starts, as happens once it has
        // finished.
        start.pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        Host.idle(1000)
        snapshot("main-home")
        // This is null when MainActivity starts nothing on the first launch.
        val asked = shadowOf(main.get()).nextStartedActivity
        println("MainActivity opens on the first launch: ${asked?.component?.className}")
    }
}
