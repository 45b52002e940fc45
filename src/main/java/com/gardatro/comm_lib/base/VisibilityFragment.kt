package com.gardatro.comm_lib.base

import androidx.fragment.app.Fragment

/**
 * Tells a fragment when it becomes visible to the user (resumed and not hidden) and when it
 * stops being so.
 */
abstract class VisibilityFragment : Fragment(), IFragmentVisibility {
    private var visible = false
    private var shownBefore = false

    override val isVisibleToUser: Boolean
        get() = visible

    override fun onResume() {
        super.onResume()
        checkVisibility()
    }

    override fun onPause() {
        super.onPause()
        checkVisibility()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkVisibility()
    }

    private fun checkVisibility() {
        val now = isResumed && !isHidden
        if (now == visible) return
        visible = now
        if (now) {
            if (shownBefore) onVisibleExceptFirst() else onFragmentFirstVisible()
            shownBefore = true
            onFragmentVisible()
        } else {
            onFragmentInvisible()
        }
    }
}
