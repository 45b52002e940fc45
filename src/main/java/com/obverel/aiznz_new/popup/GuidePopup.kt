/*
 * Shows a guide popup that blurs the whole activity behind it and places a picture and explanation
 * text next to an anchor view. The constructor requires an Activity context and disables both
 * outside-tap and back-press dismissal, so the caller has to close it, for instance from the
 * onClick callback. Each show call runs on the anchor's message queue, shows or repositions the
 * window, and clears the previous contents. It then inflates either a top or a bottom layout,
 * sized to the anchor and the screen width. Because show replaces the contents each time, it can
 * be called repeatedly to move through a series of guide steps.
 */
package com.obverel.aiznz_new.popup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.databinding.PopupGuideBinding
import com.obverel.aiznz_new.databinding.PopupGuideBottomToTopBinding
import com.obverel.aiznz_new.databinding.PopupGuideTopToBottomBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.blur.PopupBlurOption
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class GuidePopup(context: Context): BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_guide)
        setOutSideDismiss(false)
        setBackPressEnable(false)

        val popupBlurOption = PopupBlurOption()
        // These settings give a light blur computed on a downscaled copy (ratio 0.2), done off the
        // main thread and covering the full screen.
        popupBlurOption.setBlurRadius(2.5f)
        popupBlurOption.setBlurPreScaleRatio(0.2f)
        popupBlurOption.setBlurAsync(true)
        popupBlurOption.setFullScreen(true)
        // The cast throws ClassCastException for any non-Activity context, such as an application
        // context.
        val rootView = (context as Activity).window.decorView.rootView
        popupBlurOption.setBlurView(rootView)
        setBlurOption(popupBlurOption)
    }

    //Popup show 动画
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig().from(0f).to(1f)).toShow()
    }

    //Popup dismiss 动画
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig().from(1f).to(0f)).toDismiss()
    }

    /**
     * This is set in onViewCreated, and show reads it, so show relies on that callback having run
     * first.
     */
    private lateinit var mBinding: PopupGuideBinding
    companion object{
        fun create(context: Context) = GuidePopup(context)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopupGuideBinding.bind(contentView)
    }

    /**
     * @param isTopToBottom 向下偏移描述图
     * @param isRightAlign 是否向右偏移描述图
     */
    fun show(isTopToBottom: Boolean? = null, contentImgRes: Int, explanStr: String, view: View, isRightAlign: Boolean? = null, onClick: (() -> Unit)? = null
    ){
        // Posting waits until the anchor has been laid out, so view.width and view.height are real
        // sizes rather than 0 when they are copied to the image.
        view.post {
            // The first call opens the popup at the anchor. Later calls only move it with update,
            // so the fade-in does not replay.
            if (!isShowing){
                showPopupWindow(view)
            }else{
                update(view)
            }

            // Without this, every call would stack another guide layout under the previous one.
            mBinding.root.removeAllViews()

            // Both null and false take the lower branch. Only an explicit true places the guide
            // above the anchor, centred horizontally.
            if (isTopToBottom == true){
                mBinding.root.gravity = Gravity.CENTER
                setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                val itemBinding = PopupGuideTopToBottomBinding.inflate(LayoutInflater.from(context), mBinding.root)
                itemBinding.ivContent.setOnClickListener { onClick?.invoke() }
                itemBinding.tvExplain.setOnClickListener { onClick?.invoke() }
                // The text is 100 px narrower than the screen. For example, a 1080 px wide screen
                // gives a 980 px text box.
                itemBinding.tvExplain.layoutParams = LinearLayout.LayoutParams(
                    ScreenUtils.getScreenWidth()-100, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The picture takes exactly the anchor's measured size.
                itemBinding.ivContent.layoutParams = LinearLayout.LayoutParams( view.width, view.height)
                itemBinding.ivContent.setImageResource(contentImgRes)
                itemBinding.tvExplain.text = explanStr
            }else{
                // A null isRightAlign falls back to left alignment.
                if (isRightAlign == true){
                    mBinding.root.gravity = Gravity.RIGHT
                    setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.BOTTOM or Gravity.RIGHT)
                }else{
                    mBinding.root.gravity = Gravity.LEFT
                    setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.BOTTOM or Gravity.LEFT)
                }
                val itemBinding = PopupGuideBottomToTopBinding.inflate(LayoutInflater.from(context),mBinding.root)
                itemBinding.ivContent.setOnClickListener { onClick?.invoke() }
                itemBinding.tvExplain.setOnClickListener { onClick?.invoke() }
                itemBinding.tvExplain.layoutParams = LinearLayout.LayoutParams(
                    ScreenUtils.getScreenWidth()-100, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                itemBinding.ivContent.layoutParams = LinearLayout.LayoutParams(view.width, view.height)
                itemBinding.ivContent.setImageResource(contentImgRes)
                itemBinding.tvExplain.text = explanStr
            }
        }
    }
}
