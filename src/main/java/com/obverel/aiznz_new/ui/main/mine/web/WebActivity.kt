/*
 * Shows a web page in a WebView with a title bar and back button, and go() chooses the page with
 * an Int put into the starting Bundle. initView reads that Int and sets the background colour,
 * title text and URL for each case. The manual case loads a pdf.js viewer from the app assets and
 * points it at a remote PDF. A type that matches no case falls through to About Us.
 */
package com.obverel.aiznz_new.ui.main.mine.web

import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.databinding.ActivityWebBinding
import com.obverel.aiznz_new.net.UrlConstant

class WebActivity : BaseActivity() {

    companion object {
        /**
         * Bundle key shared by go() and initView, so both must keep using it for the page type to
         * arrive.
         */
        private const val PAGETYPE = "PageType"

        /**
         * Case 5 has no constant, and 0 is only reached through the else branch.
         */
        const val WEB_ABOUT_US = 0
        const val WEB_USER_AGREEMENT = 2
        const val WEB_PRIVATE_AGREEMENT = 3
        const val WEB_FAQ = 8

        /**
         * Any Int is accepted; for example, go(1) matches no case and shows About Us.
         */
        fun go(type: Int) {
            ActivityUtils.startActivity(Bundle().run {
                putInt(PAGETYPE, type)
                this
            }, WebActivity::class.java)
        }
    }

    private lateinit var mBinding: ActivityWebBinding


    override fun initView() {
        setStatus()
        mBinding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        with(mBinding) {
            back.setOnClickListener {
                finish()
            }
            // A null bundle makes the when see null, and a missing key makes getInt return 0, so
            // both cases end in the else branch.
            when (getBundle()?.getInt(PAGETYPE)) {
                WEB_USER_AGREEMENT -> {//用户协议
                    root.setBackgroundColor(Color.parseColor("#ffffff"))
                    title.text = myWebView.resources.getString(R.string.str_mine_user_agreement)
                    myWebView.webLoadUrl(UrlConstant.userAgreementHttps())
                }

                WEB_PRIVATE_AGREEMENT -> {//隐私协议
                    root.setBackgroundColor(Color.parseColor("#ffffff"))
                    title.text = myWebView.resources.getString(R.string.str_mine_privacy_agreement)
                    myWebView.webLoadUrl(UrlConstant.privacyAgreementHttps())
                }

                WEB_FAQ -> {
                    root.setBackgroundColor(Color.parseColor("#ffffff"))
                    title.text = myWebView.resources.getString(R.string.str_mine_faq)
                    myWebView.webLoadUrl(UrlConstant.faqHttps())
                }
                // file///android_asset/mozilla_pdf_js/web/viewer.html?file="+可以带http路径的#PDF文件url
                5 -> {
                    // This case keeps the default background and uses a fixed title string rather
                    // than a resource.
                    title.text = "用户手册"
                    // The asset viewer page gets the PDF address in its file query parameter and
                    // renders it inside the WebView.
                    myWebView.webLoadUrl("file:///android_asset/mozilla_pdf_js/web/viewer.html?file=https://files.example/resources/znz/v2/file/instruction.pdf")
                }

                else -> {//关于我们
                    // About Us uses a grey background, unlike the white used by the agreement and
                    // FAQ pages.
                    root.setBackgroundColor(Color.parseColor("#f6f6f6"))
                    title.text = myWebView.resources.getString(R.string.str_mine_about_us)
                    myWebView.webLoadUrl(UrlConstant.aboutUsHttps())
                }
            }
        }
    }
}
