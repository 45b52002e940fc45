/*
 * Provides an abstract activity base that registers with the default EventBus while started,
 * exposes the launch intent's extras as its bundle, and offers helpers for styling or hiding the
 * system bars. Registration happens in onStart and removal in onStop, so the two no-op subscriber
 * hooks, which subclasses override, receive events only between those calls, on the main thread.
 * onDestroy closes any LoadingUtils loading view and cancels the activity's coroutine scope before
 * the framework teardown.
 */
package com.gardatro.comm_lib.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gardatro.comm_lib.action.BundleAction
import com.gardatro.comm_lib.action.ClickAction
import com.gardatro.comm_lib.action.HandlerAction
import com.gardatro.comm_lib.action.KeyboardAction
import com.gardatro.comm_lib.loading.LoadingUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each instance gets its own CoroutineScope created with Dispatchers.Default, so work launched
 * here runs off the main thread unless it switches context.
 */
abstract class CommActivity : AppCompatActivity(), KeyboardAction, BundleAction, ClickAction, HandlerAction,
    CoroutineScope by CoroutineScope(Dispatchers.Default) {

    val isPortrait: Boolean
        get() {
            return ScreenUtils.isPortrait()
        }

    val isLandscape: Boolean
        get() {
            return ScreenUtils.isLandscape()
        }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Checked first because EventBus throws when a subscriber that is already registered is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getBundle(): Bundle? {
        return intent.extras
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    open fun getContentView(): ViewGroup? {
        return findViewById<View>(android.R.id.content) as ViewGroup
    }

    @CallSuper
    override fun onDestroy() {
        LoadingUtils.closeLoading()
        // Cancelling the delegated scope stops every coroutine launched from this activity, so
        // none outlive it.
        cancel()
        super.onDestroy()
    }

    /**
     * A null isLightMode is treated like false: light bar mode off and dark status-bar font on.
     */
    fun setStatus(isLightMode: Boolean? = null) {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, isLightMode == true)
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(isLightMode != true)
            init()
        }.init()
    }

    /**
     * Each bar is hidden only if it is currently visible, and then ImmersionBar makes the bars
     * transparent.
     */
    fun setStatusGone() {
        if (BarUtils.isStatusBarVisible(this)) {
            BarUtils.setStatusBarVisibility(this, false)
        }

        if (BarUtils.isNavBarVisible(this)) {
            BarUtils.setNavBarVisibility(this, false)
        }

        ImmersionBar.with(this, false).apply {
            transparentBar()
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
