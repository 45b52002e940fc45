/*
 * Provides an abstract fragment base, built on VisibilityFragment, that mirrors the activity base:
 * EventBus registration between onStart and onStop, no-op subscriber hooks run on the main thread,
 * and a Dispatchers.Default coroutine scope cancelled in onDestroy along with pending handler
 * callbacks. onAttach stores the host as mActivity, so setStatus and other users must run after
 * attachment. Arguments serve as the bundle, and navigate follows only actions the current
 * destination declares.
 */
package com.gardatro.comm_lib.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gardatro.comm_lib.action.BundleAction
import com.gardatro.comm_lib.action.ClickAction
import com.gardatro.comm_lib.action.HandlerAction
import com.gardatro.comm_lib.action.KeyboardAction
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class CommFragment : VisibilityFragment(), HandlerAction, ClickAction, BundleAction, KeyboardAction,
    CoroutineScope by CoroutineScope(Dispatchers.Default) {

    /**
     * Set in onAttach by casting the context, so reading it before attachment throws, and a host
     * that is not an AppCompatActivity makes the cast fail.
     */
    open lateinit var mActivity: AppCompatActivity


    val isPortrait: Boolean
        get() {
            return ScreenUtils.isPortrait()
        }

    val isLandscape: Boolean
        get() {
            return ScreenUtils.isLandscape()
        }

    open fun finish() {
        // A detached fragment sees a null activity, so every check fails and nothing is finished.
        if (activity?.isFinishing == false && activity?.isDestroyed == false) activity?.finish()
    }

    override fun <V : View?> findViewById(id: Int): V? {
        // The search starts at the root of the whole view hierarchy, so views outside this
        // fragment can match; it returns null before the view exists.
        return view?.rootView?.findViewById(id)
    }

    override fun getBundle(): Bundle? {
        return arguments
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onDestroy() {
        cancel()
        removeCallbacks()
        super.onDestroy()
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    open fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    open fun navigate(destination: NavDirections): Unit? {
        val controller = findNavController()
        val navDestination = controller.currentDestination
        // Returning null instead of navigating avoids the IllegalArgumentException NavController
        // throws for an action the current destination does not declare.
        return if (navDestination != null && navDestination.getAction(destination.actionId) != null) {
            controller.navigate(destination)
        } else {
            null
        }
    }

    fun setStatus(view: View, isLightMode: Boolean) {
        BarUtils.setStatusBarColor(view, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(mActivity, isLightMode)
        ImmersionBar.with(this, false).apply {
            transparentBar()
            // The font is always dark here, whatever isLightMode is.
            statusBarDarkFont(true)
            init()
        }.init()
    }

    /**
     * EventBus 事件源
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(any: Any?) {

    }

    /**
     * EventBus 粘性事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyMessageEvent(any: Any?) {

    }

}
