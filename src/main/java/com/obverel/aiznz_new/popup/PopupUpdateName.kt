/*
 * A centered, blurred-background popup for editing the user's nickname. show() prefills the field
 * with SpUserData.user_name, opens the keyboard and places the cursor at the end. On confirm it
 * trims and checks the input, calls the callback only when the name changed, then closes. The
 * keyboard is closed on any dismissal.
 */
package com.obverel.aiznz_new.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.gardatro.comm_lib.utils.ToastUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.PopupUpdateNameBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class PopupUpdateName(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupUpdateNameBinding

    init {
        setContentView(R.layout.popup_update_name)
        setBlurBackgroundEnable(true)
        setPopupGravity(Gravity.CENTER)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig().from(0f).to(1f)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig().from(1f).to(0f)).toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopupUpdateNameBinding.bind(contentView)
    }

    /**
     * 修改用户昵称
     */
    fun show(rightBtnListener: ((userName: String) -> Unit)? = null) {
        // Registered before showPopupWindow so the keyboard opens together with the popup for this
        // EditText.
        setAutoShowKeyboard(mBinding.edittext, true)
        showPopupWindow()
        mBinding.edittext.requestFocus()
        mBinding.edittext.setText(SpUserData.user_name)
        // Posted so the selection runs after the text has been applied; for a saved name "Tom" the
        // cursor lands at index 3.
        mBinding.edittext.post {
            mBinding.edittext.setSelection(
                if (mBinding.edittext.text.isNotEmpty()) mBinding.edittext.text.length else 0
            )
        }
        mBinding.tvRight.setOnClickListener {
            // Surrounding spaces are dropped, e.g. "  Ann " becomes "Ann"; all-space input then
            // counts as empty and only shows a toast, leaving the popup open.
            val userName = mBinding.edittext.text.trim().toString()
            if (userName.isEmpty()) {
                ToastUtils.toast(App.app.resources.getString(R.string.str_et_user_name_hint))
                return@setOnClickListener
            }
            // && binds tighter than ||, and userName is non-empty here, so this fires when no name
            // is saved or the new one differs; typing the saved "Ann" again skips the callback but
            // still dismisses.
            if (userName.isNotEmpty() && SpUserData.user_name.isNullOrEmpty() || userName != SpUserData.user_name) {
                rightBtnListener?.invoke(userName)
            }
            dismiss()
        }
        // Replaced on each show call; closing the keyboard here covers both buttons and any other
        // dismissal.
        setOnDismissListener(object : OnDismissListener() {
            override fun onDismiss() {
                KeyboardUtils.close(mBinding.edittext)
            }
        })
        mBinding.tvLeft.setOnClickListener { dismiss() }
    }

}
