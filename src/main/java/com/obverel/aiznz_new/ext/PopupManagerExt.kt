/*
 * Shows two popups from posted runnables and reports the user's answer through callbacks.
 * privacyHint returns true at once when consent is already stored. Otherwise it shows an agreement
 * popup whose accept button saves consent and runs private initialisation. updateName forwards an
 * entered name.
 */
package com.obverel.aiznz_new.ext

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.gardatro.popup_lib.PopupManager
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.cache.sp.SpTagData
import com.obverel.aiznz_new.popup.Popup
import com.obverel.aiznz_new.popup.PopupUpdateName
import com.obverel.aiznz_new.ui.main.mine.web.WebActivity
import razerdp.basepopup.BasePopupSDK

fun PopupManager.privacyHint(onResult: ((bool: Boolean) -> Unit)? = null) {
    App.app.handler.post(Runnable {
        // Consent is already stored, so report true and create no popup.
        if (SpTagData.isAgreeAgreement()) {
            onResult?.invoke(true)
            return@Runnable
        }
        Popup(BasePopupSDK.getInstance().topActivity).run {
            // With outside taps and back presses turned off, the user has to pick one of the two
            // buttons.
            setOutSideDismiss(false)
            setBackPressEnable(false)
                // Arguments are positional: a string, several nulls, the linked agreement text,
                // then the decline and accept labels with their callbacks.
                refreshPopupAndShow(
                null,
                App.app.resources.getString(R.string.str_login_user_private_agreement_5),
                null,
                null, null, null, null,
                SpanUtils()
                    .append(App.app.resources.getString(R.string.str_login_user_private_agreement_2))
                    .setForegroundColor(Color.BLACK)
                    .setBold()
                    .setClickSpan(Color.RED, true) {
                        WebActivity.go(WebActivity.WEB_USER_AGREEMENT)
                    }
                    .append(App.app.resources.getString(R.string.str_login_user_private_agreement_3))
                    .setForegroundColor(Color.BLACK)
                    .append(App.app.resources.getString(R.string.str_login_user_private_agreement_4))
                    .setForegroundColor(Color.BLACK)
                    .setBold()
                    .setClickSpan(Color.RED, true) {
                        WebActivity.go(WebActivity.WEB_PRIVATE_AGREEMENT)
                    }
                    .create(),
                App.app.resources.getString(R.string.str_dis_agree),
                {
                    // Declining records nothing and just reports false.
                    onResult?.invoke(false)
                },
                App.app.resources.getString(R.string.str_agree),
                {
                    // The version code is saved as consent before initialisation runs, and true is
                    // reported only after both steps.
                    SpTagData.is_privacy_hint = AppUtils.getAppVersionCode()
                    App.app.agreePrivateInit()
                    onResult?.invoke(true)
                }
            )
        }
    })
}

fun PopupManager.updateName(onSave: (name: String) -> Unit) {
    // The popup is shown after a 10 ms delay on the main looper, not at once.
    Handler(Looper.getMainLooper()).postDelayed(Runnable {
        PopupUpdateName(ActivityUtils.getTopActivity()).show {
            onSave.invoke(it)
        }
    }, 10)
}
