/*
 * Reads text from EditText fields and returns it when it passes, or shows a toast from a string
 * resource and returns null. The two-field password check and the four-character code check both
 * build on the same empty-text test.
 */
package com.obverel.aiznz_new.utils

import android.widget.EditText
import com.gardatro.comm_lib.utils.ToastUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R

/**
 * Checks the login and password fields; each returns the entered text, or null after a toast
 * that says what is missing.
 */
object AppCheckEtInfo {

    fun checkPhone(et: EditText): String? =
        check(et.text.toString().trim(), R.string.str_login_et_phone_check_null_hint)

    /**
     * Unlike the phone number, the password is not trimmed, so leading and trailing spaces count
     * as part of it.
     */
    fun checkPsw(et: EditText, isOldPsw: Boolean = false): String? =
        check(et.text.toString(), if (isOldPsw) R.string.str_login_et_old_psw_hint else R.string.str_login_et_psw_hint)

    // 新密码与确认密码须一致
    fun checkPsw(et: EditText, etAgain: EditText): String? {
        // A null from the first field has already shown its toast. The repeat field is compared as
        // raw text, so "ab " and "ab" do not match.
        val psw = checkPsw(et) ?: return null
        if (psw != etAgain.text.toString()) {
            ToastUtils.toast(App.app.getString(R.string.str_login_newpsw_oldpsw_no_eq))
            return null
        }
        return psw
    }

    // 验证码为四位
    fun checkSmsCode(smsCode: String): String? =
        check(if (smsCode.length == 4) smsCode else "", R.string.str_login_et_smscode_check_null_hint)

    /**
     * Only an empty string fails. Whitespace is not trimmed here, so callers that need trimming do
     * it first, as checkPhone does.
     */
    private fun check(text: String, hintRes: Int): String? {
        if (text.isEmpty()) {
            ToastUtils.toast(App.app.getString(hintRes))
            return null
        }
        return text
    }
}
