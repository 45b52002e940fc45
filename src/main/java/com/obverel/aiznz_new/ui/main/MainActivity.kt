/*
 * Hosts three tab fragments in one container and keeps a floating countdown panel and the bound
 * BLE device's firmware state in step with connection changes. Tab clicks set selectedTab, and
 * updateTabSelectedUi swaps in the fragment at that index from fragmentList. Connection news comes
 * from bus events and from onResume, and goes to the visible fragment and to refreshFloatView. For
 * a bound device whose name contains "tc-q2", checkTcOs asks for its OS version and either offers
 * a forced update through a popup or unbinds it. Each firmware failure path ends in
 * tcDeviceOsUpdateFailed, which clears the stored binding and disconnects.
 */
package com.obverel.aiznz_new.ui.main

import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.gardatro.comm_lib.action.HandlerAction
import com.gardatro.comm_lib.countdown.Interval
import com.gardatro.comm_lib.loading.LoadingUtils
import com.gardatro.comm_lib.utils.BigDecimalUtils
import com.gardatro.comm_lib.utils.DialogUtils
import com.gardatro.comm_lib.utils.FragmentUtils
import com.gardatro.comm_lib.utils.ToastUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.base.BaseFragment
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.BleCmd
import com.obverel.aiznz_new.ble.BleManage
import com.obverel.aiznz_new.ble.model.EntityData
import com.obverel.aiznz_new.bus.SyncBleConnStatus
import com.obverel.aiznz_new.bus.SyncBleUi
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpGuideData
import com.obverel.aiznz_new.cache.sp.SpTagData
import com.obverel.aiznz_new.cache.sp.SpVisitorData
import com.obverel.aiznz_new.databinding.ActivityMainBinding
import com.obverel.aiznz_new.ext.bleOsUpdateHint
import com.obverel.aiznz_new.ext.doubleClickExit
import com.obverel.aiznz_new.popup.Popup
import com.obverel.aiznz_new.ui.main.home.HomeFragment
import com.obverel.aiznz_new.ui.main.mine.MineFragment
import com.obverel.aiznz_new.ui.main.mine.login.LoginActivity
import com.obverel.aiznz_new.ui.main.video.VideoFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity() {
    private val mBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val mViewModel by viewModels<MainViewModel>()

    // 当前选中的tab
    private var selectedTab = 0

    /**
     * Holds the countdown behind the floating panel. refreshFloatView cancels it before replacing
     * it, so only one countdown ticks at a time.
     */
    private var interval: Interval? = null

    //游客 引导登录弹窗
    private val guestGuidanceLoginPopup by lazy {
        // Built once on first use and reused afterwards; only guestGuidanceUserLogin shows it.
        val popup = Popup(this)
        popup.refreshPopup(
            R.mipmap.popup_ic_destroy_user,
            null,
            null,
            resources.getString(R.string.str_guest_guide_login_popup_msg),
            18f,
            Color.parseColor("#000000"),
            true,
            null,
            resources.getString(R.string.str_device_list_skip),
            {
                // Skipping stores the current time as guestLoginTime, which restarts the seven-day
                // wait that guestGuidanceUserLogin measures.
                SpTagData.guestLoginTime = TimeUtils.getNowMills()
            },
            resources.getString(R.string.str_go_register)
        ) {
            // This button does not update guestLoginTime, so a visitor who leaves login without
            // finishing still meets the popup again on a later resume.
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
        popup
    }

    /**
     * 更新tab选中状态
     */
    private fun updateTabSelectedUi() {
        // Each icon takes its selected variant only when its index matches selectedTab: 0 is home,
        // 1 is explore, 2 is mine.
        mBinding.ivTabHome.setBackgroundResource(if (selectedTab == 0) R.mipmap.ic_main_home_selected else R.mipmap.ic_main_home)
        mBinding.ivTabExplore.setBackgroundResource(if (selectedTab == 1) R.mipmap.ic_main_explore_selected else R.mipmap.ic_main_explore)
        mBinding.ivTabMine.setBackgroundResource(if (selectedTab == 2) R.mipmap.ic_main_mine_selected else R.mipmap.ic_main_mine)

        // Each branch replaces the content of fl_context with the fragment at the same index, so
        // fragmentList must already be filled, as initFragments does. A selectedTab outside 0 to 2
        // changes no fragment.
        when (selectedTab) {
            0 -> 
                FragmentUtils.replace(
                    supportFragmentManager,
                    fragmentList[0],
                    R.id.fl_context,
                    R.anim.anim_fragment_enter,
                    R.anim.anim_fragment_exit
                )
            

            1 -> 
                FragmentUtils.replace(
                    supportFragmentManager,
                    fragmentList[1],
                    R.id.fl_context,
                    R.anim.anim_fragment_enter,
                    R.anim.anim_fragment_exit
                )
            

            2 -> 
                FragmentUtils.replace(
                    supportFragmentManager,
                    fragmentList[2],
                    R.id.fl_context,
                    R.anim.anim_fragment_enter,
                    R.anim.anim_fragment_exit
                )
            
        }
    }

    companion object {
        /**
         * Does nothing while a MainActivity is already the top activity, so no second instance is
         * stacked on it.
         */
        fun go() {
            if (ActivityUtils.getTopActivity() is MainActivity) return
            ActivityUtils.startActivity(MainActivity::class.java)
        }
    }

    /**
     * Checks touch-down events against the float icons before any child view sees them. It
     * compares the raw screen coordinates with each icon's global visible rectangle.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val floatIcon = Rect()
        mBinding.ivFloatIcon.getGlobalVisibleRect(floatIcon)
        if (ev?.action == MotionEvent.ACTION_DOWN && floatIcon.contains(
                ev.rawX.toInt(),
                ev.rawY.toInt()
            )
        ) {
            mBinding.flFloatView.visibility = View.VISIBLE
            mBinding.ivFloatIcon.visibility = View.GONE
            // Returning true consumes the press, so views lying under the icon never receive it.
            return true
        }
        val floatCloseIcon = Rect()
        mBinding.ivFloatViewCloseIcon.getGlobalVisibleRect(floatCloseIcon)
        if (ev?.action == MotionEvent.ACTION_DOWN && floatCloseIcon.contains(
                ev.rawX.toInt(),
                ev.rawY.toInt()
            )
        ) {
            // The close icon collapses the panel back to the small icon, undoing the step above.
            mBinding.flFloatView.visibility = View.GONE
            mBinding.ivFloatIcon.visibility = View.VISIBLE
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The content view must be set before initFragments, because the first fragment replace
     * targets fl_context inside mBinding.
     */
    override fun initView() {
        setStatus(true)
        setContentView(mBinding.root)
        initFragments()
        initClick()

        // While the login guide has not been completed, LoginActivity is opened on top of this
        // screen at every creation.
        if (!SpGuideData.guide_Login) {
            LoginActivity.go()
        }
    }

    /**
     * The list index is the tab index used by updateTabSelectedUi and refreshView. This
     * initializer runs while the object is constructed, so the list exists before initView fills
     * it.
     */
    private val fragmentList = arrayListOf<BaseFragment>()

    private fun initFragments() {
        // Clearing first keeps exactly three fragments even if this method runs more than once.
        fragmentList.clear()
        fragmentList.add(HomeFragment())
        fragmentList.add(VideoFragment())
        fragmentList.add(MineFragment())
        updateTabSelectedUi()
    }

    /**
     * SyncBleConnStatus carries the connection state itself, and a connect also starts the
     * firmware check. SyncBleUi carries no state, so the bound address is queried again inside a
     * coroutine before the views are refreshed.
     */
    override fun onMessageEvent(event: Any?) {
        if (event is SyncBleConnStatus) {
            if (event.isConn) {
                checkTcOs()
            }
            refreshView(event.isConn)
            refreshFloatView(event.isConn)
        }
        if (event is SyncBleUi) {
            lifecycleScope.launch {
                val isConn = Ble.isConn(SpBleData.user_Bind_Ble_Address)
                refreshFloatView(isConn)
                refreshView(isConn)
            }
        }
    }

    /**
     * 刷新设备连接信息
     */
    private fun refreshView(isConn: Boolean) {
        // Only the fragment of the current tab is told. The explore tab at index 1 gets no
        // connection update from here.
        if (selectedTab == 0 && (fragmentList[0] is HomeFragment)) {
            (fragmentList[0] as HomeFragment).refreshBleInfo(isConn)
        }
        if (selectedTab == 2 && (fragmentList[2] is MineFragment)) {
            (fragmentList[2] as MineFragment).refreshBleInfo(isConn)
        }
    }

    // TC设备OS升级失败处理
    internal fun tcDeviceOsUpdateFailed() {
        // Clearing the stored name and address unbinds the device. The disconnect is posted 100 ms
        // later on the shared handler rather than run at once.
        SpBleData.user_Bind_Ble_Name = ""
        SpBleData.user_Bind_Ble_Address = ""
        HandlerAction.HANDLER.postDelayed({
            Ble.disconnectAll()
        }, 100)
    }

    // 检查TC设备OS版本
    private fun checkTcOs() {
        // Returns at once with no bound device name. Below, only names containing "tc-q2" in any
        // letter case go on to the version check.
        if (SpBleData.user_Bind_Ble_Name.isNullOrEmpty()) {
            return
        }
        // 判段型号
        if (!SpBleData.user_Bind_Ble_Name.contains("tc-q2", true)) {
            return
        }
        // After a 3000 ms delay the connection is checked again, because the device may have
        // dropped in the meantime. A version of zero or less ends the check silently.
        HandlerAction.HANDLER.postDelayed({
            lifecycleScope.launch {
                if (!Ble.isConn(SpBleData.user_Bind_Ble_Address)) {
                    return@launch
                }
                BleCmd.oldDeviceOsVer(lifecycleScope) { osVersion ->
                    if (osVersion <= 0) {
                        return@oldDeviceOsVer
                    }
                    // The popup appears only when the request succeeds, App.app.bleOsNetVer is
                    // greater than App.app.bleOsVer and a download path is set. For example, 6
                    // against 5 with a path shows it, while 5 against 5 falls through to the toast
                    // and unbinds the device.
                    mViewModel.osNewVer(osVersion) { success ->
                        if (success && App.app.bleOsNetVer > App.app.bleOsVer) {
                            if (!App.app.newOsPath.isNullOrEmpty()) {
                                // The isShowing check stops a second show when the check runs
                                // twice, as it can from onResume and from a connect event.
                                if (!tcDeviceOsUpdateHintPopup.isShowing) {
                                    tcDeviceOsUpdateHintPopup.showPopupWindow()
                                }
                                return@osNewVer
                            }
                        }
                        ToastUtils.toast("${SpBleData.user_Bind_Ble_Name}${resources.getString(R.string.str_firmware_tc_device_os_check_no_netnewos)}")
                        tcDeviceOsUpdateFailed()
                    }
                }
            }
        }, 3000)
    }

    // TC设备固件升级新版本提示
    internal val tcDeviceOsUpdateHintPopup by lazy {
        // Back press and outside taps are disabled, so the user has to choose one of the two
        // buttons.
        val osUpdatePopup = Popup(this)
        osUpdatePopup.setBackPressEnable(false)
        osUpdatePopup.setOutSideDismiss(false)
        osUpdatePopup.refreshPopup(
            null,
            null,
            null,
            resources.getString(R.string.str_firmware_old_device_force_update),
            null,
            null,
            null,
            null,
            resources.getString(R.string.str_firmware_tc_device_os_update_popup_btn_use_old),
            {
                // Choosing the old version unbinds the device, then opens the package named by
                // App.app.aiznz_pkg_name if it is installed and shows a hint otherwise.
                tcDeviceOsUpdateFailed()
                if (AppUtils.isAppInstalled(App.app.aiznz_pkg_name)) {
                    AppUtils.launchApp(App.app.aiznz_pkg_name)
                } else {
                    ToastUtils.toast(resources.getString(R.string.str_firmware_tc_device_os_check_install_old_app_hint))
                }
            },
            resources.getString(R.string.str_firmware_tc_device_os_update_popup_btn_update)
        ) {
            // The update button opens a further confirmation from DialogUtils, and only its
            // confirm starts updateOsNewVer.
            DialogUtils.bleOsUpdateHint { updateOsNewVer() }
        }
        osUpdatePopup
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading this lazy property here builds the popup if it was never shown, and dismisses it
        // so it does not outlive the activity.
        tcDeviceOsUpdateHintPopup.dismiss()
    }

    // TC设备OS版本更新请求
    internal fun updateOsNewVer() {
        // Shows a loading view with a timeout, downloads the firmware on the IO dispatcher and
        // reads it into bytes. It then hands those bytes and the check code from App to the
        // upgrade command.
        lifecycleScope.launch {
            LoadingUtils.showLoadingTimeOut(
                lifecycleScope,
                Utils.getApp()
                    .getString(R.string.str_firmware_update_start), 300
            )
            val osCachePath: String? = withContext(Dispatchers.IO) {
                mViewModel.downloadOsFile(App.app.newOsPath)
            }
            // A null or empty path means the download produced no file. The loading view is closed
            // and the device is unbound.
            if (osCachePath.isNullOrEmpty()) {
                LoadingUtils.closeLoading()
                tcDeviceOsUpdateFailed()
                return@launch
            }

            // 固件读取
            val bytesOs = osByteArray(osCachePath)

            // 获取接口的校验码
            val checkCode: Int = App.app.newOsCheckCode

            // In the first callback the code sends the firmware file. The second callback receives
            // a Boolean, closes the loading view, and on false shows a check-failure message and
            // unbinds the device.
            BleCmd.oldDeviceOsUpgrade(lifecycleScope, bytesOs, checkCode, {
                lifecycleScope.launch {
                    // The packet is built with auto write mode off, a 100 ms delay and a pack
                    // length of BleManage.os_pack_length, addressed to the bound device.
                    val entity: EntityData = EntityData.Builder().setAddress(SpBleData.user_Bind_Ble_Address)
                        .setAutoWriteMode(false).setData(bytesOs)
                        .setDelay(100L).setPackLength(BleManage.os_pack_length).build()
                    val sendResult = BleCmd.sendNewosFile(
                        lifecycleScope,
                        entity
                    )
                    if (sendResult) {
                        LoadingUtils.closeLoading()
                        ToastUtils.toast(
                            Utils.getApp()
                                .resources
                                .getString(R.string.str_firmware_update_wait)
                        )
                        // Clearing newOsPath after a successful send means a later checkTcOs no
                        // longer finds a download path and does not offer this file again.
                        App.app.newOsPath = ""
                    } else {
                        LoadingUtils.closeLoading()
                        ToastUtils.toast(
                            Utils.getApp().getString(R.string.str_firmware_data_send_fail)
                        )
                        tcDeviceOsUpdateFailed()
                    }
                }
            }, {
                LoadingUtils.closeLoading()
                if (it) {
                    ToastUtils.toast(
                        Utils.getApp().resources.getString(R.string.str_firmware_update_wait)
                    )
                } else {
                    ToastUtils.toast(
                        Utils.getApp().resources.getString(R.string.str_firmware_crc_check_fail)
                    )
                    tcDeviceOsUpdateFailed()
                }
            })
        }
    }

    /**
     * 点击事件初始化
     */
    private fun initClick() {
        // Explore is handled inline here. Home and mine go through public methods so that other
        // code, such as onKeyDown, can switch tabs the same way.
        mBinding.run {
            llMainTabHome.setOnClickListener {
                selectedHome()
            }
            llMainTabExplore.setOnClickListener {
                if (selectedTab == 1) return@setOnClickListener
                selectedTab = 1
                updateTabSelectedUi()
            }
            llMainTabMine.setOnClickListener {
                selectedMine()
            }
        }
    }

    /**
     * The early return avoids replacing the fragment with itself and replaying the transition
     * animation.
     */
    fun selectedMine() {
        if (selectedTab == 2) return
        selectedTab = 2
        updateTabSelectedUi()
    }

    fun selectedHome() {
        if (selectedTab == 0) return
        selectedTab = 0
        updateTabSelectedUi()
    }

    /**
     * Each resume re-checks the guest prompt and asks for an auto connect to the bound address. If
     * a connection is then present, it runs the firmware check and a status query whose callback
     * refreshes the float view with the state read before the query.
     */
    override fun onResume() {
        super.onResume()
        guestGuidanceUserLogin()
        lifecycleScope.launch {
            Ble.autoConnect(SpBleData.user_Bind_Ble_Address)
            val isConn = Ble.isConn(SpBleData.user_Bind_Ble_Address)
            if (isConn) {
                checkTcOs()
                BleCmd.queryStatus(lifecycleScope, {
                    refreshFloatView(isConn)
                })
            }
        }
    }

    private fun guestGuidanceUserLogin() {
        // The prompt needs visitor mode, a stored skip time and more than 604,800,000 ms (seven
        // days) since then. Because only the skip button sets guestLoginTime, a visitor who never
        // skipped has a value of 0 and never sees it again.
        if (SpVisitorData.isVisitorLoginMode && SpTagData.guestLoginTime > 0L && (TimeUtils.getNowMills() - SpTagData.guestLoginTime) > (7 * 24 * 60 * 60 * 1000L)) {
            if (!guestGuidanceLoginPopup.isShowing) { // 弹窗未显示时显示弹窗
                guestGuidanceLoginPopup.showPopupWindow()
            }
        }
    }

    fun refreshFloatView(isConn: Boolean? = null) {
        // Posting to the main looper lets callers on any thread, such as BLE callbacks, change
        // views on the main thread.
        Handler(Looper.getMainLooper()).post {
            // Shown only while a timed mode is running: workState 3, 4 or 5, some remaining
            // minutes, and a confirmed connection. A null isConn always takes the else branch and
            // hides both float views.
            if (3 <= App.app.workState && App.app.workState < 6 && App.app.workLastTime > 0 && (isConn == true)) {
                // 显示浮动窗口
                interval?.cancel()
                // The old countdown is cancelled and dropped first, so a refresh restarts from the
                // current remaining time instead of running two timers.
                interval = null
                // A fresh start shows the expanded panel; the small icon appears only after the
                // close icon is tapped.
                mBinding.flFloatView.visibility = View.VISIBLE
                mBinding.ivFloatIcon.visibility = View.GONE
                // The countdown length is the remaining minutes times 60; for example, 3 minutes
                // gives 180. While it ticks, workLastTime is rewritten in minutes from the
                // remaining seconds, so the next refresh starts from the updated value.
                interval = Interval(
                    0,
                    1,
                    TimeUnit.SECONDS,
                    App.app.workLastTime.toLong() * 60,
                ).life(this).subscribe { _, u ->
                    App.app.workLastTime = BigDecimalUtils.div(u.toDouble(), 60.0, 0).toInt()
                    // The remaining seconds are formatted as minutes and seconds parted by spaces.
                    // For example, 150 seconds gives "02     30".
                    mBinding.tvFloatViewTime.text = "%02d     %02d".format(u / 60, u % 60)
                }.finish { _, _ ->
                    mBinding.flFloatView.visibility = View.GONE
                    // When the countdown finishes, both the panel and the icon are hidden until a
                    // later refresh finds a running mode again.
                    mBinding.ivFloatIcon.visibility = View.GONE
                }.start()
                // The work state chooses the panel icon, the label and the collapsed icon. These
                // stay unchanged from any earlier state if the value is not 3, 4 or 5.
                when (App.app.workState) {
                    3 -> {
                        mBinding.ivFloatViewIcon.setImageResource(R.mipmap.ic_home_smart_model_white_bg)
                        mBinding.tvFloatViewStr.text =
                            resources.getString(R.string.str_main_ai_model_surplus_time)
                        mBinding.ivFloatIcon.setImageResource(R.mipmap.ic_main_float_btn_smart)
                    }

                    4 -> {
                        mBinding.ivFloatViewIcon.setImageResource(R.mipmap.ic_home_sleep_model_white_bg)
                        mBinding.tvFloatViewStr.text =
                            resources.getString(R.string.str_main_sleep_model_surplus_time)
                        mBinding.ivFloatIcon.setImageResource(R.mipmap.ic_main_float_btn_sleep)
                    }

                    5 -> {
                        mBinding.ivFloatViewIcon.setImageResource(R.mipmap.ic_home_relieve_model_white_bg)
                        mBinding.tvFloatViewStr.text =
                            resources.getString(R.string.str_main_relieve_model_surplus_time)
                        mBinding.ivFloatIcon.setImageResource(R.mipmap.ic_main_float_btn_massage)
                    }
                }
            } else {
                interval?.cancel()
                interval = null
                mBinding.flFloatView.visibility = View.GONE
                mBinding.ivFloatIcon.visibility = View.GONE
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // On the mine tab, Back returns to home instead of counting toward the double-press exit;
        // other keys keep their own handling.
        if (selectedTab == 2 && keyCode == KeyEvent.KEYCODE_BACK) {
            selectedHome()
            return true
        }
        // doubleClickExit decides whether the key is consumed; when it is not, the default
        // activity handling runs.
        return if (doubleClickExit(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }
}
