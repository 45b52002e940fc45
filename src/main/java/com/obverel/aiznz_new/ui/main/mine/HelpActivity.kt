/*
 * Help screen that copies the feedback email shown on screen to the clipboard and confirms with a
 * toast, and opens the FAQ page in the in-app web screen.
 */
package com.obverel.aiznz_new.ui.main.mine

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.gardatro.comm_lib.ext.toast
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.databinding.ActivityHelpBinding
import com.obverel.aiznz_new.ui.main.mine.web.WebActivity

class HelpActivity : BaseActivity() {
    private lateinit var mBinding: ActivityHelpBinding
    override fun initView() {
        setStatus()
        mBinding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initClick()
    }

    private fun initClick() {
        mBinding.back.setOnClickListener { finish() }
        // 反馈邮箱
        mBinding.llCallPhone.setOnClickListener {
            // Copies whatever text tvEmail currently shows, so changing the address in the layout
            // also changes what gets copied.
            ClipboardUtils.copyText(mBinding.tvEmail.text.toString())
            toast(getString(R.string.str_mine_help_feedback_email_copy_hint))
        }
        //常见问题
        mBinding.llFaq.setOnClickListener {
            // WEB_FAQ selects which page WebActivity loads.
            WebActivity.go(WebActivity.WEB_FAQ)
        }
    }


    companion object {
        fun go() {
            ActivityUtils.startActivity(HelpActivity::class.java)
        }
    }
}
