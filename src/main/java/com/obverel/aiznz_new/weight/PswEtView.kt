/*
 * Wraps a password edit field and an eye icon, where tapping the icon switches between masked and
 * plain text. init masks the field first. Each tap reads the icon's current image to decide which
 * way to switch, so the icon is the only record of the state. editText() hands the field to
 * callers.
 */
package com.obverel.aiznz_new.weight

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatEditText

import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.databinding.ViewMergePswEtBinding

class PswEtView  @JvmOverloads constructor(mContext: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0)
    : FrameLayout(mContext, attrs, defStyleAttr) {
    /**
     * The binding is inflated into this FrameLayout on first access, which happens in init through
     * pswVisible.
     */
    private val mBinding by lazy {
        ViewMergePswEtBinding.inflate(LayoutInflater.from(mContext), this)
    }

    init {
        pswVisible(false)
        mBinding.ivPswEye.setOnClickListener {
            // Compares the icon's constantState with that of a freshly loaded ic_psw_gone; a match
            // means the text is hidden, so this tap reveals it.
            val isInvisible = mBinding.ivPswEye.drawable.constantState
                ?.equals(resources.getDrawable(R.mipmap.ic_psw_gone).constantState) == true
            if (isInvisible) {
                mBinding.etPsw.transformationMethod = null
                pswVisible(true)
                mBinding.ivPswEye.setImageResource(R.mipmap.ic_psw_visible)
            } else {
                pswVisible(false)
                mBinding.ivPswEye.setImageResource(R.mipmap.ic_psw_gone)
            }
            (mBinding.etPsw.text?.trim()?.length ?: 0).takeIf { it > 0 }?.let {
                mBinding.etPsw.setSelection(it)
            }

        }
    }

    fun editText(): AppCompatEditText = mBinding.etPsw


    /**
     * Sets both the transformation method and the input type, so masking and the keyboard
     * variation change together for each state.
     */
    private fun pswVisible(isVisible: Boolean) {
        if (isVisible) {
            mBinding.etPsw.transformationMethod = null
            mBinding.etPsw.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            mBinding.etPsw.transformationMethod = PasswordTransformationMethod()
            mBinding.etPsw.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
