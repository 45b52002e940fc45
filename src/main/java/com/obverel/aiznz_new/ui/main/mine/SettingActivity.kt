/*
 * Settings screen that opens agreement pages, account safety, language and device update screens,
 * and logs the user out after a confirmation popup. initView inflates the binding first and then
 * wires the clicks. onResume and each SyncBleUi event re-run the same check, which shows the
 * new-version badge only when a device name is stored and the hardware version is above zero.
 */
package com.obverel.aiznz_new.ui.main.mine

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.bus.SyncBleUi
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpVisitorData
import com.obverel.aiznz_new.databinding.ActivitySettingBinding
import com.obverel.aiznz_new.popup.Popup
import com.obverel.aiznz_new.ui.main.mine.web.WebActivity
import kotlinx.coroutines.launch

//设置
class SettingActivity : BaseActivity() {
    companion object {
        /**
         * Opens the screen without a Context argument, since ActivityUtils supplies one.
         */
        fun go() {
            ActivityUtils.startActivity(SettingActivity::class.java)
        }
    }

    /**
     * Set in initView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivitySettingBinding
    private val mViewModel: SettingViewModel by viewModels()

    override fun initView() {
        setStatus()
        mBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Runs after the binding is set, because every handler reads its views.
        initClick()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks whenever the screen returns to the foreground, for example after the update
        // screen closes.
        queryNewVerUi()
    }

    /**
     * Refreshes the badge on SyncBleUi events while the screen is active.
     */
    override fun onMessageEvent(event: Any?) {
        when (event) {
            is SyncBleUi -> queryNewVerUi()
        }
    }

    private fun initClick() {
        mBinding.run {
            back.setOnClickListener {
                finish()
            }

            llUserAgreement.setOnClickListener {
                WebActivity.go(WebActivity.WEB_USER_AGREEMENT)
            }

            llPrivateAgreement.setOnClickListener {
                WebActivity.go(WebActivity.WEB_PRIVATE_AGREEMENT)
            }

            llAccountSafe.setOnClickListener {
                // In visitor mode this row does nothing.
                if(SpVisitorData.isVisitorLoginMode) return@setOnClickListener
                AccountSafeActivity.go()
            }

            llMultiLanguage.setOnClickListener {
                MultiLanguageActivity.go()
            }

            llBleOsUpdate.setOnClickListener {
                BleOsUpdateActivity.go()
            }

            outLogin.setOnClickListener {
                // Stops here unless isLogin(true) returns true.
                if(!isLogin(true)) return@setOnClickListener

                Popup(this@SettingActivity)
                    .refreshPopupAndShow(
                        R.mipmap.popup_ic_destroy_user,
                        leftBtnStr = resources.getString(R.string.str_cancel),
                        rightBtnStr = resources.getString(R.string.str_mine_login_out_popup_confirm),
                        msgStr = resources.getString(R.string.str_mine_login_out_popup_msg)
                    ) {
                        outLogin()
                        // Closes the screen only after outLogin has run.
                        finish()
                    }
            }
        }
    }

    private fun queryNewVerUi() {
        // Stops when the stored device name is null or empty.
        if(SpBleData.user_Bind_Ble_Name.isNullOrEmpty()) return
        // Versions of 0 or below are never sent to the check.
        if(App.app.bleHardwareVer<=0) return
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            mViewModel.osNewVer(App.app.bleHardwareVer){
                // The callback's Boolean shows or hides the new-version badge.
                mBinding.ivOsNewVer.isVisible = it
            }
        }
    }

}
