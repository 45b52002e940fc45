/*
 * Shows the "mine" tab with a profile header, a summary of the connected device, and two switches
 * that are sent to the device over Bluetooth. initView inflates the binding and wires every click
 * handler. onFragmentVisible then redraws the profile and device sections. Each switch reads its
 * current flag on App.app and sends the opposite value through BleCmd. The flag and icon flip only
 * when that call returns true. mBinding is set in initView, so the handlers and refresh methods
 * depend on initView having run first.
 */
package com.obverel.aiznz_new.ui.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.gardatro.comm_lib.ext.loadImg
import com.gardatro.popup_lib.PopupManager
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseFragment
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.BleCmd
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.FragmentMineBinding
import com.obverel.aiznz_new.ext.privacyHint
import com.obverel.aiznz_new.ui.main.MainActivity
import com.obverel.aiznz_new.ui.main.mine.device_list.DeviceLIstActivity
import com.obverel.aiznz_new.ui.main.mine.login.LoginActivity
import com.obverel.aiznz_new.ui.main.mine.web.WebActivity
import java.text.MessageFormat
import kotlinx.coroutines.launch

// 我的
class MineFragment : BaseFragment() {
    /**
     * Passed to userInfo when the profile is refreshed.
     */
    private val mViewModel: MineViewModel by viewModels()
    /**
     * Assigned in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentMineBinding

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMineBinding.inflate(inflater, container, false)
        setStatus(mBinding.barStatusImageViewFragmentFakeStatusBar, true)
        initClick()
        return mBinding.root
    }

    private fun initClick() {
        mBinding.back.setOnClickListener {
            // Does nothing unless the host activity is MainActivity.
            if (mActivity is MainActivity) {
                (mActivity as MainActivity).selectedHome()
            }
        }
        // 语音播放
        mBinding.llMineVoiceOff.setOnClickListener {
            voiceCmd()
        }
        // 点击音效
        mBinding.llMineClickSound.setOnClickListener {
            clickSoundCmd()
        }
        // 系统设置
        mBinding.llMineSetting.setOnClickListener {
            SettingActivity.go()
        }
        // 用户信息
        mBinding.clUserInfo.setOnClickListener {
            // The login check picks the destination: the profile editor when logged in, the login
            // screen otherwise.
            if (isLogin()) UserInfoActivity.go() else LoginActivity.go()
        }
        // 关于我们
        mBinding.llAboutWe.setOnClickListener {
            WebActivity.go(WebActivity.WEB_ABOUT_US)
        }
        // 帮助
        mBinding.llHelp.setOnClickListener {
            HelpActivity.go()
        }
        // 添加设备
        mBinding.tvAddDevice.setOnClickListener {
            // The device list opens only when the privacyHint callback receives true.
            PopupManager.privacyHint {
                if (it) {
                    DeviceLIstActivity.go()
                }
            }
        }
        // 用户信息
        mBinding.ivUserInfoEdit.setOnClickListener {
            UserInfoActivity.go()
        }
        // 设备列表
        mBinding.tvDeviceName.setOnClickListener {
            PopupManager.privacyHint {
                if (it) {
                    DeviceLIstActivity.go()
                }
            }
        }
    }

    /**
     * 语音播放
     */
    private fun voiceCmd(){
        lifecycleScope.launch {
            // Sends 0 while voice is on and 1 while it is off. For example, with isOpenVoice true,
            // 0 is sent, and on a true result the flag becomes false and the switch shows off. On
            // a false result nothing changes.
            if (BleCmd.voiceCmd(lifecycleScope,if (App.app.isOpenVoice) 0 else 1,2)){
                App.app.isOpenVoice = !App.app.isOpenVoice
                refreshVoiceStatus()
            }
        }
    }

    /**
     * 点击音效
     */
    private fun clickSoundCmd(){
        lifecycleScope.launch {
            // Same pattern as voiceCmd: with isOpenClickSound false, 1 is sent and the flag turns
            // true only on success.
            if (BleCmd.clickSoundCmd(lifecycleScope,if (App.app.isOpenClickSound) 0 else 1)){
                App.app.isOpenClickSound = !App.app.isOpenClickSound
                refreshClickSoundState()
            }
        }
    }

    // 刷新语音状态
    private fun refreshVoiceStatus() {
        // The icon mirrors the in-memory flag and does not query the device.
        mBinding.ivVoiceState.setImageResource(if (App.app.isOpenVoice) R.mipmap.ic_home_switch_on else R.mipmap.ic_home_switch_off)
    }

    // 点击音效
    private fun refreshClickSoundState() {
        mBinding.ivClickSoundState.setImageResource(if (App.app.isOpenClickSound) R.mipmap.ic_home_switch_on else R.mipmap.ic_home_switch_off)
    }

    override fun onFragmentVisible() {
        refreshUserInfo()

        // Checks the bound address from SpBleData inside a lifecycle coroutine, after the profile
        // refresh has been started.
        lifecycleScope.launch {
            refreshBleInfo(Ble.isConn(SpBleData.user_Bind_Ble_Address))
        }

    }

    /**
     * The two switches are redrawn whether or not the device is connected. isConn only decides
     * which device layout is visible and whether its fields are filled.
     */
    fun refreshBleInfo(isConn:Boolean){

        refreshVoiceStatus()

        refreshClickSoundState()

        if (isConn) {
            mBinding.llDeviceConn.visibility = View.VISIBLE
            mBinding.llDeviceConnNo.visibility = View.GONE
            mBinding.tvDeviceName.text = App.app.connBleName
                        // 智能模式
            when (App.app.smartModePreSet) {
                // Only preset values 3, 4 and 5 have labels. Any other value shows "--".
                3 ->  mBinding.tvCurrentModel.text = resources.getString(R.string.str_home_ai_model)
                4 -> mBinding.tvCurrentModel.text = resources.getString(R.string.str_home_sleep_model)
                5 -> mBinding.tvCurrentModel.text = resources.getString(R.string.str_home_massage_model)
                else -> mBinding.tvCurrentModel.text = "--"
            }
            // 枕头高度
            mBinding.tvPillowHeight.text = MessageFormat(resources.getString(R.string.str_mine_pillow_height)).format(arrayOf(App.app.pillowHeight.toString()))
            // 灯光颜色
            mBinding.tvLedColor.text = App.app.getLedColorText()
        } else {
            // The connected-state fields are not cleared here, only hidden.
            mBinding.llDeviceConn.visibility = View.GONE
            mBinding.llDeviceConnNo.visibility = View.VISIBLE
        }
    }

    private fun refreshUserInfo(){
        if (isLogin()) {
            // The name, avatar and edit icon are filled from SpUserData only once the userInfo
            // callback runs.
            userInfo(mViewModel) {
                mBinding.tvUserName.text = SpUserData.user_name
                mBinding.ivUserHeadimg.loadImg(SpUserData.user_avatar_url,R.mipmap.ic_home_user_head_img,R.mipmap.ic_home_user_head_img,true)
                mBinding.ivUserInfoEdit.visibility = View.VISIBLE
            }
        } else {
            mBinding.ivUserHeadimg.setImageResource(R.mipmap.ic_home_user_head_img)
            mBinding.tvUserName.text = resources.getString(R.string.str_login)
            // INVISIBLE keeps the edit icon's space in the layout, unlike GONE.
            mBinding.ivUserInfoEdit.visibility = View.INVISIBLE
        }
    }

}
