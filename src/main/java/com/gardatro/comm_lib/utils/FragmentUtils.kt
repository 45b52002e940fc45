package com.gardatro.comm_lib.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {


    /**
     * Replace the fragment in the container.
     *
     * Set anim to fragment transaction.
     *
     * @param fm          The manager of fragment.
     * @param fragment    The new fragment to place in the container.
     * @param containerId The id of container.
     * @param enterAnim   The resource of enter animator.
     * @param exitAnim    The resource of exit animator.
     */
    fun replace(
            fm: FragmentManager, fragment: Fragment,
            containerId: Int, enterAnim: Int, exitAnim: Int
    ) {
        // Replaces whatever is in containerId. The animations are applied to this transaction
        // only.
        com.blankj.utilcode.util.FragmentUtils.replace(fm, fragment, containerId, enterAnim, exitAnim)
    }

}
