/*
 * Shows a row of four code boxes from the inflated layout that act as one code entry. The boxes
 * are kept in order in mListEdit, and both listeners look up positions in that list. Typing one
 * character moves focus to the next box. Delete clears boxes from the end backwards.
 * getSmsCodeText joins the boxes' text.
 */
package com.obverel.aiznz_new.weight

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.hjq.shape.view.ShapeEditText
import com.obverel.aiznz_new.databinding.ViewMergeSmsCodeEtBinding

class SmsCodeEtView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {
    private lateinit var mBinding: ViewMergeSmsCodeEtBinding
    /**
     * Box order here sets how focus moves forward, which box delete clears, and the order of the
     * joined code.
     */
    private val mListEdit = ArrayList<ShapeEditText>()

    init {
        // Passing this as the parent attaches the inflated views directly to this layout, so the
        // binding's boxes exist before initSmsCodeEt runs.
        mBinding = ViewMergeSmsCodeEtBinding.inflate(LayoutInflater.from(mContext), this)
        orientation = HORIZONTAL
        initSmsCodeEt()
    }

    /**
     * 初始化验证码编辑框
     */
    private fun initSmsCodeEt() {
        mListEdit.clear()
        mListEdit.add(mBinding.etSmscode1)
        mListEdit.add(mBinding.etSmscode2)
        mListEdit.add(mBinding.etSmscode3)
        mListEdit.add(mBinding.etSmscode4)
        mListEdit.forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only a box that holds exactly one character moves focus on; a cleared box
                    // (length 0) stays where it is.
                    if (s != null && s.length == 1) {
                        // it is the box this watcher was added to, so index is that box's place in
                        // the row.
                        val index = mListEdit.indexOf(it)
                        if (index < mListEdit.lastIndex) {
                            mListEdit[index + 1].requestFocus()
                        }
                    }
                }
            })
            // Every DEL press is handled here and returns true, so the focused box's own delete
            // never runs. Whichever box has focus, the rightmost non-empty box is cleared and
            // focused. With 1, 2 and 3 entered, the first press clears box three.
            it.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    for (editText in mListEdit.reversed()) {
                        if ((editText.text?.length ?: 0) > 0) {
                            editText.text?.clear()
                            editText.requestFocus()
                            break
                        }
                    }
                    true
                } else {
                    false
                }
            }
        }
        mListEdit.first().requestFocus()
    }

    fun getSmsCodeText(): String {
        val buffer = StringBuilder()
        // Boxes are read in list order, and empty boxes add nothing, so a partly filled row gives
        // a shorter string.
        mListEdit.forEach { buffer.append(it.text) }
        return buffer.toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
