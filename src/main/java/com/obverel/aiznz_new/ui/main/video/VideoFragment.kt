/*
 * Inflates its layout from a view binding and holds two coroutine jobs that it cancels when the
 * fragment is destroyed. The view model is scoped to this fragment through viewModels().
 */
package com.obverel.aiznz_new.ui.main.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.obverel.aiznz_new.base.BaseFragment
import com.obverel.aiznz_new.databinding.FragmentVideoBinding
import kotlinx.coroutines.Job

class VideoFragment : BaseFragment() {
    private val mViewModel: VideoViewModel by viewModels()

    private lateinit var mBinding: FragmentVideoBinding
    private var mode: String = "02"
    /**
     * This job is public, so code outside this class can set it; onDestroy cancels whatever job it
     * holds at that time.
     */
    var sleepAidJob: Job? = null
    private var curvatureSetJob: Job? = null
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves the view unattached, because the fragment framework adds the
        // returned root itself.
        mBinding = FragmentVideoBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        // Cancelling both jobs here stops their work once the fragment is gone. A null job is
        // skipped through the safe call.
        sleepAidJob?.cancel()
        curvatureSetJob?.cancel()
        super.onDestroy()
    }

    /** Runs [upAction] only when [action] is 1. */
    private fun refreshStartBtnBg(action: Int, upAction: (() -> Unit)? = null) {
        if (action == 1) {
            upAction?.invoke()
        }
    }

    private fun initClick() {
    }

    override fun onFragmentVisible() {
    }
}
