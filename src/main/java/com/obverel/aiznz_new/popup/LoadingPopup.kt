/*
 * Shows a modal loading popup, centred over a blurred background, that fades in and out and cannot
 * be closed by back press or outside taps, so the caller must dismiss it. refreshPopupAndShow
 * either shows it or updates it in place, then restarts the loading GIF. The screen stays awake
 * while its content view is attached.
 */
package com.obverel.aiznz_new.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.gardatro.comm_lib.ext.loadImg
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.databinding.PopupLoadingBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class LoadingPopup(context: Context): BasePopupWindow(context) {
    private lateinit var mBinding: PopupLoadingBinding
    init {
        setContentView(R.layout.popup_loading)
        setBlurBackgroundEnable(true)
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
    }

    //Popup show 动画
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig().from(0f).to(1f)).toShow()
    }

    //Popup dismiss 动画
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig().from(1f).to(0f)).toDismiss()
    }

    companion object{
        fun create(context: Context) = LoadingPopup(context)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopupLoadingBinding.bind(contentView)
        // keepScreenOn applies only while this view is attached to a window, so dismissing the
        // popup releases it.
        mBinding.root.keepScreenOn = true
    }

    fun refreshPopupAndShow(){
        if (isShowing){
            update()
        }else{
            showPopupWindow()
        }
        // The GIF is reloaded on every call, after showing, which relies on mBinding having been
        // bound in onViewCreated.
        mBinding.ivLoading.loadImg(R.drawable.loading, isGif = true, isPlayGif = true)
    }
}
