/*
 * Checks the bottom list popup, once through PopupManager.showButtomPopup and once through a
 * ButtomListPopup that is shown twice. A tap on a row must report its index and close the popup's
 * window. Showing the popup again must list the new data. The popup's RecyclerView is found by
 * walking every root view registered with WindowManagerGlobal, because the popup is a separate
 * window and not part of the activity's views. Each test initialises AppMediator with the test's
 * application and sets up an activity before showing anything.
 */
package com.gardatro.popup_lib

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.gardatro.comm_lib.AppMediator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The bottom list popup (album / camera on the profile screen). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupManagerTest {

    /** The popup window's views sit under their own root namespace, which findViewById skips. */
    private fun View.findList(): RecyclerView? =
        this as? RecyclerView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findList() } }

    @Test
    fun reportsTheTappedItemAndCloses() {
        AppMediator.getInstance().initOnCreate(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // -1 is not a row index, so a callback that never fires can't pass as a tap.
        var picked = -1
        PopupManager.showButtomPopup(data = arrayListOf("Album", "Camera")) { picked = it }
        ShadowLooper.idleMainLooper()

        val global = WindowManagerGlobal.getInstance()
        // firstNotNullOf throws if no window holds a RecyclerView, which happens when the popup
        // never showed.
        val list = global.viewRootNames.firstNotNullOf { global.getRootView(it).findList() }
        assertEquals(2, list.childCount)
        // Taps the second row, "Camera", so the callback should get index 1.
        list.getChildAt(1).performClick()
        // One second of looper time lets the dismiss remove the popup's window before the roots
        // are counted.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(1, picked)
        // Only the activity's window is left after the popup closes.
        assertEquals(1, global.viewRootNames.size)
    }

    @Test
    fun showingAgainListsTheNewItems() {
        AppMediator.getInstance().initOnCreate(RuntimeEnvironment.getApplication())
        val popup = ButtomListPopup(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        popup.show(arrayListOf("Album", "Camera")) {}
        ShadowLooper.idleMainLooper()
        // Dismissing and idling before the second show checks that showing again rebuilds the list
        // rather than keeping the first two rows.
        popup.dismiss()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        popup.show(arrayListOf("Album", "Camera", "Files")) {}
        ShadowLooper.idleMainLooper()

        val global = WindowManagerGlobal.getInstance()
        val list = global.viewRootNames.firstNotNullOf { global.getRootView(it).findList() }
        assertEquals(3, list.childCount)
    }
}
