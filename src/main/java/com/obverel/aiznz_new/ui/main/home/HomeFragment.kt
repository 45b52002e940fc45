/*
 * Drives the home screen of a pillow device app. initView inflates the binding and wires the click
 * handlers. onFragmentVisible repaints the user header, the connection state and the traction,
 * breathing, LED, pillow-height and smart-mode panels. It reads those values from App.app and the
 * Sp* stores. Clicks either open WorkActivity or AdjustActivity, or send commands in
 * lifecycleScope. aiModelCmd writes the new mode into App.app only after a successful send, then
 * reruns onFragmentVisible so the screen shows it. Most handlers return early unless isLogin(true)
 * passes.
 */
package com.obverel.aiznz_new.ui.main.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.gardatro.comm_lib.ext.loadImg
import com.gardatro.comm_lib.utils.ToastUtils
import com.gardatro.popup_lib.PopupManager
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseFragment
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.BleCmd
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpGuideData
import com.obverel.aiznz_new.cache.sp.SpTagData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.FragmentHomeBinding
import com.obverel.aiznz_new.ext.guideImgPath
import com.obverel.aiznz_new.ext.imgResIdMipmap
import com.obverel.aiznz_new.ext.privacyHint
import com.obverel.aiznz_new.popup.GuidePopup
import com.obverel.aiznz_new.popup.Popup
import com.obverel.aiznz_new.ui.main.MainActivity
import com.obverel.aiznz_new.ui.main.mine.adjust.AdjustActivity
import com.obverel.aiznz_new.ui.main.mine.login.LoginActivity
import com.obverel.aiznz_new.ui.main.work.WorkActivity
import com.obverel.aiznz_new.ui.main.work.WorkArg
import java.text.MessageFormat
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment() {

    /**
     * Assigned in initView before initClick runs; any use before initView throws because the
     * property is lateinit.
     */
    internal lateinit var mBinding: FragmentHomeBinding
    /**
     * Scoped to this fragment by viewModels(); its only use here is as the argument to userInfo in
     * onFragmentVisible.
     */
    internal val mViewModel: HomeModel by viewModels()
    /**
     * Built lazily on the first guide step, so mActivity is read only then; the same instance
     * shows all three guide steps.
     */
    internal val guidePopup by lazy { GuidePopup.create(mActivity) }

    /**
     * Runs a three-step guide: pillow height, then traction, then LED. Each step starts from the
     * callback of the one before. It runs only while guide_Home is false and the user is logged
     * in. The flag is set only in the last step, so a chain left half-way runs again on a later
     * visit.
     */
    private fun showGuide() {
        if (!SpGuideData.guide_Home)
            if (isLogin())
                guidePopup.show(
                    false, imgResIdMipmap("guide_pillow_height_${guideImgPath()}"),
                    resources.getString(R.string.str_guide_home_pillow_height_explan),
                    mBinding.llPillowHeight, false
                ) {
                    // Second step, started only after the first step's callback fires.
                    guidePopup.show(
                        false,
                        imgResIdMipmap("guide_traction_${guideImgPath()}"),
                        resources.getString(R.string.str_guide_home_traction_explan),
                        mBinding.llTraction, true
                    ) {
                        ledGuidePopup()
                    }
                }
    }

    /**
     * Final guide step. Its callback stores guide_Home = true, so later calls to showGuide do
     * nothing, then dismisses the shared popup.
     */
    internal fun ledGuidePopup() {
        guidePopup.show(
            false, imgResIdMipmap("guide_led_${guideImgPath()}"),
            resources.getString(R.string.str_guide_home__led_explan),
            mBinding.llLed, true
        ) {
            SpGuideData.guide_Home = true
            guidePopup.dismiss()
        }
    }

    /**
     * Called each time the fragment becomes visible; it refreshes the screen twice and schedules
     * the guide.
     */
    override fun onFragmentVisible() {
        // The second refresh runs after userInfo calls back, so the header can show whatever that
        // call stored in SpUserData.
        userInfo(mViewModel) {
            lifecycleScope.launch {
                refreshBleInfo(Ble.isConn(SpBleData.user_Bind_Ble_Address))
            }
        }
        // Immediate refresh from the cached values, so the screen is filled without waiting for
        // userInfo.
        lifecycleScope.launch {
            refreshBleInfo(Ble.isConn(SpBleData.user_Bind_Ble_Address))
        }
        // The guide is delayed 1000 ms and is skipped entirely until the agreement has been
        // accepted.
        postDelayed({
            if (SpTagData.isAgreeAgreement()) showGuide()
        }, 1000)
    }

    /**
     * app连接蓝牙状态
     */
    fun refreshBleInfo(isConn: Boolean) {
        // Logged in: avatar from the stored URL, with the default head image as both placeholder
        // and error image. Logged out: default image and the login label.
        if (isLogin()) {
            mBinding.ivHeadImg.loadImg(SpUserData.user_avatar_url, R.mipmap.ic_home_user_head_img, R.mipmap.ic_home_user_head_img, true)
            mBinding.tvUserName.text = SpUserData.user_name
        } else {
            mBinding.ivHeadImg.setImageResource(R.mipmap.ic_home_user_head_img)
            mBinding.tvUserName.text = App.app.resources.getString(R.string.str_login)
        }

        // INVISIBLE rather than GONE keeps both labels' space, so swapping them does not move the
        // layout.
        if (isConn) {
            mBinding.ivAddDevice.setImageResource(R.mipmap.ic_home_ble_connected)
            mBinding.tvAddDevice.visibility = View.INVISIBLE
            mBinding.tvBleConnected.visibility = View.VISIBLE
        } else {
            mBinding.ivAddDevice.setImageResource(R.mipmap.ic_home_ble_conn)
            mBinding.tvAddDevice.visibility = View.VISIBLE
            mBinding.tvBleConnected.visibility = View.INVISIBLE
        }
        mBinding.llVoiceCheck.visibility = View.VISIBLE
        // Only the value 1 shows the voice switch as on; 0 or any other value shows it as off.
        mBinding.ivVoiceCheck.setImageResource(if (App.app.smartModeVoiceRemind == 1) R.mipmap.ic_home_switch_on else R.mipmap.ic_home_switch_off)
        // A bound device whose name contains "tc-q2" (case-insensitive) gets the manual-model
        // panel and a white background. Any other name, or no bound device at all, gets the
        // auto-model panel.
        if (!SpBleData.user_Bind_Ble_Name.isNullOrEmpty() && SpBleData.user_Bind_Ble_Name.contains("tc-q2", true)) {
            mBinding.llHomeAutoModel.visibility = View.GONE
            mBinding.llHomeManualModel.visibility = View.VISIBLE
            mBinding.clHome.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else {
            mBinding.llHomeAutoModel.visibility = View.VISIBLE
            mBinding.llHomeManualModel.visibility = View.GONE
            mBinding.clHome.setBackgroundColor(Color.parseColor("#f6f6f6"))
        }
        // MessageFormat puts the two strings into the pattern's {0} and {1}; traction and
        // breathing share one pattern. The values are turned into Strings first, so no number
        // formatting such as grouping is applied. For example, gear 3 and time 20 give "3" and
        // "20".
        mBinding.tvTractionArgs.text =
            MessageFormat(resources.getString(R.string.str_home_traction_sleep_param)).format(
                arrayOf(
                    SpBleData.towing_gear.toString(),
                    SpBleData.towing_Time.toString()
                )
            )
        mBinding.tvBreathingArgs.text =
            MessageFormat(resources.getString(R.string.str_home_traction_sleep_param)).format(
                arrayOf(
                    SpBleData.sleep_frequency.toString(),
                    SpBleData.sleep_Time.toString()
                )
            )
        // Takes the LED colour text and brightness from App.app rather than SpBleData.
        mBinding.tvLedArgs.text =
            MessageFormat(resources.getString(R.string.str_home_light_param))
                .format(
                    arrayOf(
                        App.app.getLedColorText(),
                        App.app.ledLuminance.toString()
                    )
                )
        mBinding.tvPillowHeight.text =
            MessageFormat(resources.getString(R.string.str_home_pillow_height_param)).format(
                arrayOf(App.app.pillowHeight.toString())
            )
        // The same height also feeds the +/- counter between the add and subtract buttons.
        mBinding.tvPillowHeightAddsubNum.text = App.app.pillowHeight.toString()

        // workState 1 marks traction and 2 marks breathing. As it is one value, at most one of the
        // two shows as on; any other value shows both off.
        mBinding.ivTractionOff.setImageResource(if (App.app.workState == 1) R.mipmap.ic_home_switch_on else R.mipmap.ic_home_switch_off)
        mBinding.ivTractionIcon.setImageResource(if (App.app.workState == 1) R.mipmap.ic_home_traction_selected else R.mipmap.ic_home_traction)
        mBinding.tvTractionOff.text = resources.getString(if (App.app.workState == 1) R.string.str_home_switch_on else R.string.str_home_switch_off)
        mBinding.ivBreathingOff.setImageResource(if (App.app.workState == 2) R.mipmap.ic_home_switch_on else R.mipmap.ic_home_switch_off)
        mBinding.ivBreathingIcon.setImageResource(if (App.app.workState == 2) R.mipmap.ic_home_breathing_selected else R.mipmap.ic_home_breathing)
        mBinding.tvBreathingOff.text = resources.getString(if (App.app.workState == 2) R.string.str_home_switch_on else R.string.str_home_switch_off)

        // The LED state comes from isLedOpen, apart from workState, so it can show as on next to
        // either work mode.
        mBinding.ivLedOff.setImageResource(if (App.app.isLedOpen) R.mipmap.ic_home_switch_on else R.mipmap.ic_home_switch_off)
        mBinding.ivLedIcon.setImageResource(if (App.app.isLedOpen) R.mipmap.ic_home_led_selected else R.mipmap.ic_home_led)
        mBinding.tvLedOff.text = resources.getString(if (App.app.isLedOpen) R.string.str_home_switch_on else R.string.str_home_switch_off)

        // smartModePreSet 3, 4 and 5 select the smart, sleep and relieve panels; 0 or any other
        // value leaves all three off. The third switch is ivMassageModel.
        mBinding.ivSmartModelIcon.setImageResource(if (App.app.smartModePreSet == 3) R.mipmap.ic_home_smart_model_selected else R.mipmap.ic_home_smart_model)
        mBinding.ivSmartModelOff.setImageResource(if (App.app.smartModePreSet == 3) R.mipmap.ic_home_switch_on else R.mipmap.ic_home_switch_off)

        mBinding.ivSleepModelIcon.setImageResource(if (App.app.smartModePreSet == 4) R.mipmap.ic_home_sleep_model_selected else R.mipmap.ic_home_sleep_model)
        mBinding.ivSleepModelOff.setImageResource(if (App.app.smartModePreSet == 4) R.mipmap.ic_home_switch_on else R.mipmap.ic_home_switch_off)

        mBinding.ivRelieveModelIcon.setImageResource(if (App.app.smartModePreSet == 5) R.mipmap.ic_home_relieve_model_selected else R.mipmap.ic_home_relieve_model)
        mBinding.ivMassageModel.setImageResource(if (App.app.smartModePreSet == 5) R.mipmap.ic_home_switch_on else R.mipmap.ic_home_switch_off)
    }

    /**
     * The binding must exist before initClick, which sets listeners on its views; attachToParent
     * is false because the fragment host attaches the returned root.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentHomeBinding.inflate(inflater, container, false)
        setStatus(mBinding.barStatusImageViewFragmentFakeStatusBar, true)
        initClick()
        return mBinding.root
    }

    /**
     * Sends the smart mode and the voice reminder setting to the device; model 0 switches the mode off.
     */
    internal fun aiModelCmd(model: Int, voiceCheck: Int) {
        // App.app changes only when BleCmd.aiModel returns true; on failure the mode, the voice
        // flag and the screen stay as they were.
        lifecycleScope.launch {
            if (BleCmd.aiModel(lifecycleScope, model, voiceCheck)) {
                // The close toast is picked from the old smartModePreSet, so this must run before
                // it is overwritten. For example, preset 4 and model 0 show the sleep-mode-closed
                // toast, then the preset becomes 0.
                if (model == 0)
                    when (App.app.smartModePreSet) {
                        3 -> ToastUtils.toast(resources.getString(R.string.str_toast_home_ai_model_close))
                        4 -> ToastUtils.toast(resources.getString(R.string.str_toast_home_sleep_model_close))
                        5 -> ToastUtils.toast(resources.getString(R.string.str_toast_home_massage_model_close_toast_msg))
                    }
                App.app.smartModePreSet = model
                App.app.smartModeVoiceRemind = voiceCheck
                // Repaints all panels from the new App.app values; it also calls userInfo again
                // and schedules the guide check again.
                onFragmentVisible()
            }
        }
    }

    /**
     * Wires every click handler; called once from initView.
     */
    private fun initClick() {

        // The add-device icon shows the privacy hint first; once agreed, the device list opens.
        mBinding.ivAddDevice.setOnClickListener {
            PopupManager.privacyHint(DeviceListToggleHandler)
        }

        // Flips the voice flag (1 to 0, anything else to 1) and resends the current mode with it.
        // There is no login check.
        mBinding.llVoiceCheck.setOnClickListener {
            aiModelCmd(
                App.app.smartModePreSet,
                if (App.app.smartModeVoiceRemind == 1) 0 else 1
            )
        }

        // If the mode is off, a confirmation popup shows and confirming sends mode 3. If it is
        // already on, mode 0 is sent at once with no popup. The next two switches follow the same
        // pattern with modes 4 and 5.
        mBinding.ivSmartModelOff.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            if (App.app.smartModePreSet != 3)
                Popup(mActivity).refreshPopupAndShow(
                    R.mipmap.popup_ic_ai_model,
                    resources.getString(R.string.str_home_popup_ai_model_title),
                    msgStr = resources.getString(R.string.str_home_popup_ai_model_msg),
                    leftBtnStr = resources.getString(R.string.str_cancel),
                    rightBtnStr = resources.getString(R.string.str_confirm_open)
                ) {
                    aiModelCmd(3, App.app.smartModeVoiceRemind)
                }
            else
                aiModelCmd(0, App.app.smartModeVoiceRemind)
        }

        // Same on/off pattern as the smart switch, for the sleep mode (4).
        mBinding.ivSleepModelOff.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            if (App.app.smartModePreSet != 4)
                Popup(mActivity).refreshPopupAndShow(
                    R.mipmap.popup_ic_comfort_model,
                    resources.getString(R.string.str_home_popup_sleep_model_title),
                    msgStr = resources.getString(R.string.str_home_popup_sleep_model_msg),
                    leftBtnStr = resources.getString(R.string.str_cancel),
                    rightBtnStr = resources.getString(R.string.str_confirm_open)
                ) {
                    aiModelCmd(4, App.app.smartModeVoiceRemind)
                }
            else
                aiModelCmd(0, App.app.smartModeVoiceRemind)
        }

        // Same on/off pattern, for mode 5.
        mBinding.ivMassageModel.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            if (App.app.smartModePreSet != 5)
                Popup(mActivity).refreshPopupAndShow(
                    R.mipmap.popup_ic_massage_model,
                    resources.getString(R.string.str_home_popup_sleepwell_model_title),
                    msgStr = resources.getString(R.string.str_home_popup_sleepwell_model_msg),
                    leftBtnStr = resources.getString(R.string.str_cancel),
                    rightBtnStr = resources.getString(R.string.str_confirm_open)
                ) {
                    aiModelCmd(5, App.app.smartModeVoiceRemind)
                }
            else
                aiModelCmd(0, App.app.smartModeVoiceRemind)
        }

        mBinding.llTraction.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            // The WorkArg is stored in the shared app view model before WorkActivity.go, so the
            // page type is already set when that activity reads it.
            App.app.appViewModel.setData(WorkActivity.APP_VIEWMODEL_TAG, WorkArg(WorkActivity.PAGE_TYPE_TOWING))
            WorkActivity.go()
        }

        mBinding.ivTractionOff.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            // The tap is ignored with no feedback unless both the time and the gear are at least
            // 1; for example, towing_Time 0 does nothing.
            if (SpBleData.towing_Time < 1) return@setOnClickListener
            if (SpBleData.towing_gear < 1) return@setOnClickListener
            lifecycleScope.launch {
                toggleTraction()
            }
        }

        mBinding.llBreathing.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            // Same as traction, but stores PAGE_TYPE_SLEEP for WorkActivity.
            App.app.appViewModel.setData(WorkActivity.APP_VIEWMODEL_TAG, WorkArg(WorkActivity.PAGE_TYPE_SLEEP))
            WorkActivity.go()
        }

        mBinding.ivBreathingOff.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            // Same guard as traction: sleep time and frequency must both be at least 1.
            if (SpBleData.sleep_Time < 1) return@setOnClickListener
            if (SpBleData.sleep_frequency < 1) return@setOnClickListener
            lifecycleScope.launch {
                toggleSleep()
            }
        }

        mBinding.llLed.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            // Same as traction, but stores PAGE_TYPE_LIGHT for WorkActivity.
            App.app.appViewModel.setData(WorkActivity.APP_VIEWMODEL_TAG, WorkArg(WorkActivity.PAGE_TYPE_LIGHT))
            WorkActivity.go()
        }

        mBinding.ivLedOff.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            // The LED switch is ignored until a colour of at least 1 is set.
            if (App.app.ledColor < 1) return@setOnClickListener
            lifecycleScope.launch {
                toggleLed()
            }
        }

        mBinding.llPillowHeight.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            // Opens AdjustActivity with no argument stored first.
            AdjustActivity.go()
        }

        mBinding.ivPillowHeightAdd.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            // Increase runs only for heights 1 to 9, so the highest value reached this way is 10.
            // A height of 0 blocks it too; for example, 0 and 10 are both ignored.
            if (App.app.pillowHeight < 1) return@setOnClickListener
            if (App.app.pillowHeight >= 10) return@setOnClickListener
            lifecycleScope.launch {
                increasePillowHeight()
            }
        }

        mBinding.ivPillowHeightSub.setOnClickListener {
            if (!isLogin(true)) return@setOnClickListener
            // Decrease runs only above 1, so height 1 is the lowest value reached this way.
            if (App.app.pillowHeight <= 1) return@setOnClickListener
            lifecycleScope.launch {
                decreasePillowHeight()
            }
        }

        mBinding.clUserInfo.setOnClickListener {
            // Logged in: switches to the mine tab, but only when the host is a MainActivity;
            // otherwise the tap does nothing. Logged out: opens login.
            if (isLogin()) {
                if (mActivity is MainActivity) (mActivity as MainActivity).selectedMine()
            } else
                LoginActivity.go()
        }

    }

}
