/*
 * A popup anchored at the top that slides down to show a title and description over a blurred
 * background. Its content binding is captured in onViewCreated and filled in by show, which
 * reopens the window if it is already visible.
 */
package com.gardatro.permission_lib

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.gardatro.permission_lib.databinding.PopupPerDescriptionBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class PopupPerDescription(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupPerDescriptionBinding

    init {
        setContentView(R.layout.popup_per_description)
        setPopupGravity(Gravity.CENTER_HORIZONTAL.or(Gravity.TOP))
        setBlurBackgroundEnable(true)
        // Outside taps do not close it, but back press does.
        setOutSideDismiss(false)
        setBackPressEnable(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = PopupPerDescriptionBinding.bind(contentView)

    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.TOP).to(Direction.IDLE))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.TOP))
            .toDismiss()
    }

    /**
     * Reads mBinding, so onViewCreated must have run first. A visible popup is dismissed before
     * reopening, so repeated calls replace the text.
     */
    fun show(title: String, msg: String){
        if (this.isShowing) this.dismiss()
        this.showPopupWindow()
        mBinding.tvTitle.text = title
        mBinding.tvDes.text = msg
    }
}
