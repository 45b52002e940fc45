/*
 * Shows a full-screen start page and, after one second, opens MainActivity and closes itself. If
 * the stored agreement flag is not set, a privacy prompt is shown first, and the move happens only
 * from its callback.
 */
package com.obverel.aiznz_new.ui.start

import com.gardatro.popup_lib.PopupManager
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.cache.sp.SpTagData
import com.obverel.aiznz_new.databinding.ActivityStartBinding
import com.obverel.aiznz_new.ext.privacyHint
import com.obverel.aiznz_new.ui.main.MainActivity

class StartActivity : BaseActivity() {
    private val delayMillis = 1000L

    private val mBinding: ActivityStartBinding by lazy { ActivityStartBinding.inflate(layoutInflater) }


    override fun initView() {
        //设置沉浸式状态栏
        setStatus(true)

        setContentView(mBinding.root)


        // 延时1秒再跳转
        postDelayed({
            // The flag is read when the delay fires, not when the view is set up.
            if (SpTagData.isAgreeAgreement()) {
                MainActivity.go()
                // Finishing removes the start page, so Back does not return to it.
                finish()
            } else {
                PopupManager.privacyHint {
                    MainActivity.go()
                    finish()
                }
            }
        }, delayMillis)


    }


}
