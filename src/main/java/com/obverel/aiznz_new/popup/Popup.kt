/*
 * A centered, blurred-background dialog that fades in and out and can't be closed by the back key
 * or by tapping outside. Its views are bound once in onViewCreated. Each refreshPopup call then
 * shows or hides the icon, title, message and the two buttons, depending on which arguments are
 * non-null or non-empty. Each visible button dismisses the popup before running its callback.
 * refreshPopupAndShow closes any showing instance, shows it, then fills the views, so one instance
 * can be reused for successive messages.
 */
package com.obverel.aiznz_new.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.databinding.PopupCenterBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class Popup(context: Context) : BasePopupWindow(context) {

    companion object {
        fun create(context: Context): Popup {
            return Popup(context)
        }
    }

    /**
     * Assigned only in onViewCreated; refreshPopup reads it, so calling it before the content view
     * is bound throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: PopupCenterBinding

    init {
        setContentView(R.layout.popup_center)
        setBlurBackgroundEnable(true)
        // With back press and outside taps both disabled, the popup closes only through dismiss(),
        // such as the button click handlers below.
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig().from(0f).to(1f)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig().from(1f).to(0f)).toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopupCenterBinding.bind(contentView)
    }

    /**
     * 刷新PopWin
     */
    fun refreshPopup(
        @DrawableRes iconRes: Int? = null,
        titleStr: String? = null,
        titleSizeSp: Float? = null,
        msgStr: String? = null,
        msgTextSizeSp: Float? = null,
        @ColorInt msgTextColor: Int? = null,
        msgIsBold: Boolean? = null,
        msgSpannableStringBuilder: SpannableStringBuilder? = null,
        leftBtnStr: String? = null,
        leftBtnListener: (() -> Unit)? = null,
        rightBtnStr: String? = null,
        rightBtnListener: (() -> Unit)? = null,
    ) {
        // icon
        if (iconRes == null) {
            // GONE removes the icon from layout so the title moves up; a later call with an icon
            // makes it visible again.
            mBinding.ivIcon.visibility = View.GONE
        } else {
            mBinding.ivIcon.visibility = View.VISIBLE
            mBinding.ivIcon.setImageResource(iconRes)
        }
        // 标题
        if (titleStr.isNullOrEmpty()) {
            mBinding.tvTitle.visibility = View.GONE
        } else {
            mBinding.tvTitle.text = titleStr
            // A null size leaves whatever size the TextView already has, including one set by an
            // earlier refresh of this same instance.
            if (titleSizeSp != null) {
                mBinding.tvTitle.textSize = titleSizeSp
            }
            mBinding.tvTitle.visibility = View.VISIBLE
        }
        // 消息文字
        if (msgStr.isNullOrEmpty().not() || msgSpannableStringBuilder != null) {
            mBinding.tvMsg.visibility = View.VISIBLE
            if (msgStr.isNullOrEmpty().not()) {
                mBinding.tvMsg.text = msgStr
            }
            // Unlike size, colour and typeface are set on every call, so a null colour resets to
            // the default and a null or false bold flag resets to normal weight.
            mBinding.tvMsg.setTextColor(
                msgTextColor ?: Color.parseColor("#090809")
            )
            mBinding.tvMsg.typeface = if (msgIsBold == true) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            if (msgTextSizeSp != null) {
                mBinding.tvMsg.textSize = msgTextSizeSp
            }
            if (msgSpannableStringBuilder != null) {
                mBinding.tvMsg.text = msgSpannableStringBuilder
                // LinkMovementMethod makes ClickableSpan ranges in the builder respond to taps.
                mBinding.tvMsg.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            mBinding.tvMsg.visibility = View.GONE
        }

        // 右边按钮
        if (rightBtnStr.isNullOrEmpty()) {
            // INVISIBLE, not GONE, so the hidden button still keeps its layout space.
            mBinding.tvRight.visibility = View.INVISIBLE
        } else {
            mBinding.tvRight.visibility = View.VISIBLE
            mBinding.tvRight.text = rightBtnStr
            mBinding.tvRight.setOnClickListener {
                // The popup is dismissed first; a null listener makes the button a plain close
                // action.
                dismiss()
                rightBtnListener?.invoke()
            }
        }

        //左边按钮
        if (leftBtnStr.isNullOrEmpty()) {
            mBinding.tvLeft.visibility = View.INVISIBLE
        } else {
            mBinding.tvLeft.text = leftBtnStr
            mBinding.tvLeft.visibility = View.VISIBLE
            mBinding.tvLeft.setOnClickListener {
                dismiss()
                leftBtnListener?.invoke()
            }
        }

    }

    /**
     * 刷新PopWin并显示
     */
    fun refreshPopupAndShow(
        @DrawableRes iconRes: Int? = null,
        titleStr: String? = null,
        titleSizeSp: Float? = null,
        msgStr: String? = null,
        msgTextSizeSp: Float? = null,
        @ColorInt msgTextColor: Int? = null,
        msgIsBold: Boolean? = null,
        msgSpannableStringBuilder: SpannableStringBuilder? = null,
        leftBtnStr: String? = null,
        leftBtnListener: (() -> Unit)? = null,
        rightBtnStr: String? = null,
        rightBtnListener: (() -> Unit)? = null,
    ) {
        // An already showing instance is dismissed before being shown again, and the views are
        // filled only after showPopupWindow is called.
        if (isShowing) dismiss()
        showPopupWindow()
        refreshPopup(
            iconRes,
            titleStr,
            titleSizeSp,
            msgStr,
            msgTextSizeSp,
            msgTextColor,
            msgIsBold,
            msgSpannableStringBuilder,
            leftBtnStr,
            leftBtnListener,
            rightBtnStr,
            rightBtnListener
        )
    }

}
