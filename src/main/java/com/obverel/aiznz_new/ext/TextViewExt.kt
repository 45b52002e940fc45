/*
 * Formats a TextView's agreement notice as four 14sp spans. Grey plain text alternates with
 * underlined black links that open the user agreement and privacy agreement pages.
 */
package com.obverel.aiznz_new.ext

import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.ui.main.mine.web.WebActivity

/**
 * 设置应用用户协议合约
 */
fun TextView.appUserAgreementSpan() {
    // with(this) binds the builder to this TextView, so create() applies the finished text to it.
    // Each append starts a new segment, and the setters after it style only that segment until the
    // next append.
    SpanUtils.with(this)
        .append(App.app.resources.getString(R.string.str_login_user_private_agreement_1))
        .setFontSize(SizeUtils.sp2px(14f))
        .setForegroundColor(Color.parseColor("#767676"))
        .append(App.app.resources.getString(R.string.str_login_user_private_agreement_2))
        .setUnderline()
        .setFontSize(SizeUtils.sp2px(14f))
        .setForegroundColor(Color.BLACK)
        .setClickSpan(Color.BLACK, true) {
            // The first agreement link; the popup in PopupManagerExt opens the same page.
            WebActivity.go(WebActivity.WEB_USER_AGREEMENT)
        }
        .append(App.app.resources.getString(R.string.str_login_user_private_agreement_3))
        .setFontSize(SizeUtils.sp2px(14f))
        .setForegroundColor(Color.parseColor("#767676"))
        .append(App.app.resources.getString(R.string.str_login_user_private_agreement_4))
        .setUnderline()
        .setFontSize(SizeUtils.sp2px(14f))
        .setForegroundColor(Color.BLACK)
        .setClickSpan(Color.BLACK, true) {
            // The second agreement link, matching the popup.
            WebActivity.go(WebActivity.WEB_PRIVATE_AGREEMENT)
        }
        .create()
}
