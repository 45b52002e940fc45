/*
 * Builds MaterialDialog dialogs on the top activity taken from ActivityUtils. All three public
 * overloads pass isShow true to one private builder, so every dialog they return is already shown.
 * The first overload fills the button labels with fixed confirm and cancel texts. Only the last
 * overload passes show and dismiss callbacks; the others leave them null.
 */
package com.gardatro.comm_lib.utils

import android.graphics.Color
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.blankj.utilcode.util.ActivityUtils

object DialogUtils {


    fun basisDialog(
            title: String,
            message: CharSequence,
            isOutSideCancel: Boolean,
            isCancelable: Boolean,
            onPos: (() -> Unit)? = null,
            onNeg: (() -> Unit)? = null
    ): MaterialDialog {
        return basisDialog(title, message, "确定", "取消", isOutSideCancel, isCancelable, onPos, onNeg)
    }

    fun basisDialog(
            title: String,
            message: CharSequence,
            ok: String? = null,
            pass: String? = null,
            isOutSideCancel: Boolean,
            isCancelable: Boolean,
            onPos: (() -> Unit)? = null,
            onNeg: (() -> Unit)? = null
    ): MaterialDialog {
        return basisDialog(true, title, message, ok, pass, isOutSideCancel, isCancelable, onPos, onNeg)
    }

    fun basisDialog(
            title: String,
            message: CharSequence,
            ok: String? = null,
            pass: String? = null,
            isOutSideCancel: Boolean,
            isCancelable: Boolean,
            onPos: (() -> Unit)? = null,
            onNeg: (() -> Unit)? = null,
            onShowListen: (() -> Unit)? = null,
            onDismissListen: (() -> Unit)? = null
    ): MaterialDialog {
        return basisDialog(true, title, message, ok, pass, isOutSideCancel, isCancelable, onPos, onNeg, onShowListen, onDismissListen)
    }

    /**
     * The private builder is the only place where a dialog is created. The overloads above only
     * choose its arguments.
     */
    private fun basisDialog(
            isShow: Boolean,
            title: String,
            message: CharSequence,
            ok: String? = null,
            pass: String? = null,
            isOutSideCancel: Boolean,
            isCancelable: Boolean,
            onPos: (() -> Unit)? = null,
            onNeg: (() -> Unit)? = null,
            onShowListen: (() -> Unit)? = null,
            onDismissListen: (() -> Unit)? = null

    ): MaterialDialog {
        return MaterialDialog(ActivityUtils.getTopActivity()).apply {
            this.cancelOnTouchOutside(isOutSideCancel)
            this.cancelable(isCancelable)
            // The two action buttons are colored black and gray before they get their text and
            // click handlers.
            getActionButton(WhichButton.POSITIVE).updateTextColor(Color.BLACK)
            getActionButton(WhichButton.NEGATIVE).updateTextColor(Color.GRAY)
            title(text = title)
            this.message(text = message) { }
            // A null or empty ok or pass leaves that button out, so a caller can build a dialog
            // with one button or none.
            if (!ok.isNullOrEmpty()) {
                // A click runs onPos only when it was given; a null callback makes the click do
                // nothing extra.
                positiveButton(text = ok, click = { onPos?.invoke() })
            }
            if (!pass.isNullOrEmpty()) {
                negativeButton(text = pass, click = { onNeg?.invoke() })
            }
            // Both listeners are set on every dialog but call their callbacks only when these are
            // non-null.
            setOnDismissListener {
                onDismissListen?.invoke()
            }
            setOnShowListener {
                onShowListen?.invoke()
            }
            // With isShow false, the configured dialog would be returned without being shown, but
            // no public overload passes false.
            if (isShow) {
                show()
            }
        }
    }

}
