/*
 * Serves as the base for fragments: it injects ARouter fields, leaves view creation to initView,
 * and loads the user profile through a BaseViewModel. Login checks go through the hosting
 * activity, which must be a BaseActivity for the cast to succeed. After the profile loads, an
 * incomplete profile sends the user to CompleteUserSexActivity unless skipping was confirmed
 * earlier.
 */
package com.obverel.aiznz_new.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.gardatro.comm_lib.base.CommFragment
import com.obverel.aiznz_new.cache.sp.SpTagData
import com.obverel.aiznz_new.ui.main.mine.UserInfo
import com.obverel.aiznz_new.ui.main.mine.completeinfo.CompleteUserSexActivity

/**
 * Fragment公共父类
 */
abstract class BaseFragment : CommFragment() {
    /**
     * activity常用功能实现
     */
    // 校验是否登录
    fun isLogin(isHint: Boolean? = null): Boolean = (mActivity as BaseActivity).isLogin(isHint)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Calls initView again, using the current view's parent as the container and no saved
        // state.
        initView(layoutInflater, view?.parent as ViewGroup?, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so routed fields are already set when
        // CommFragment's onCreate runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    protected abstract fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    fun userInfo(mViewModel: BaseViewModel, refreshView: ((UserInfo) -> Unit)? = null) {
        // When the user is not logged in, no request is made and refreshView is never called; the
        // check shows no toast.
        if (!isLogin()) return
        mViewModel.userInfo(lifecycleScope, {
            // refreshView runs first, even when a redirect follows.
            refreshView?.invoke(it)
            // For example, infoComplete 0 with isCompleteUserInfo false opens
            // CompleteUserSexActivity, while infoComplete 1, or a confirmed skip, does not.
            if (it.infoComplete != 1 && !SpTagData.isCompleteUserInfo) {
                CompleteUserSexActivity.go()
            }
        })
    }

}
