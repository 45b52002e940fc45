/*
 * Runs a three-page work screen for traction, breathing regulation and light therapy, with one
 * shared start switch. On the first two pages, starting sends a BLE command with mode, level and
 * minutes, records the session through the view model, and runs a one-second countdown; when the
 * countdown finishes, a stop command is sent. Device state lives in app-wide fields on App.app
 * (workState, workLastTime and the LED values). A status query on page entry or a SyncBleUi event
 * refreshes those fields, and the UI is then redrawn from them. On the light page, the switch
 * toggles the LED through setLed, and the shared LED fields are written only after a reply
 * beginning "bf", "05". initView must run first, because every other method reads mBinding and
 * vpAdapter.
 */
package com.obverel.aiznz_new.ui.main.work

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.gardatro.comm_lib.action.HandlerAction
import com.gardatro.comm_lib.countdown.Interval
import com.gardatro.comm_lib.ext.isPlayGif
import com.gardatro.comm_lib.ext.loadImg
import com.gardatro.comm_lib.utils.ToastUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.BleCmd
import com.obverel.aiznz_new.ble.utils.TenUtils
import com.obverel.aiznz_new.bus.SyncBleUi
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.databinding.ActivityWorkBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkActivity:BaseActivity() {

    /**
     * Assigned in initView; reading it before then throws, as it is lateinit.
     */
    lateinit var mBinding: ActivityWorkBinding

    /**
     * Created once by initVp, which checks isInitialized so a second call does not rebuild it.
     */
    private lateinit var vpAdapter: WorkVpAdapter
    /**
     * Activity-scoped model used to record each started and finished traction or breathing
     * session.
     */
    internal val mViewModel: WorkModel by viewModels()

    companion object{
        // These values double as pager positions, because initVp builds its page list in this same
        // order. The running workState values 1 and 2 belong to the towing and sleep pages.
        const val PAGE_TYPE_TOWING = 0 //牵引
        const val PAGE_TYPE_SLEEP = 1//呼吸调节
        const val PAGE_TYPE_LIGHT = 2//光疗
        // Key under which the app-wide view model delivers a WorkArg; its type field picks the
        // page to show.
        const val APP_VIEWMODEL_TAG = "APP_VIEWMODEL_TAG"

        // Starts the screen with no extras; the page to show arrives separately under
        // APP_VIEWMODEL_TAG.
        fun go(){
            ActivityUtils.startActivity(WorkActivity::class.java)
        }
    }

    /**
     * Redraws only the visible page from App.app. The towing page shows running only for workState
     * 1 with minutes left, so a running breathing session (state 2, 10 minutes) appears stopped
     * there. The light page rebinds its item and redraws the switch and background.
     */
    override fun onMessageEvent(event: Any?) {
        if(event is SyncBleUi){
            if(mBinding.vpWork.currentItem == PAGE_TYPE_TOWING){//牵引
                if(App.app.workState == 1 && App.app.workLastTime > 0){
                    uiStartWork(App.app.workLastTime)
                }else{
                    uiStopWork()
                }
            }else if(mBinding.vpWork.currentItem == PAGE_TYPE_SLEEP){//调理睡眠节律
                if(App.app.workState == 2 && App.app.workLastTime > 0){
                    uiStartWork(App.app.workLastTime)
                }else{
                    uiStopWork()
                }
            }else if(mBinding.vpWork.currentItem == PAGE_TYPE_LIGHT){//光疗
                vpAdapter.notifyItemChanged(mBinding.vpWork.currentItem)
                updateLedOff()
                ledColorChangeBjColor()
            }
        }
    }

    override fun initView() {
        setStatus(true)
        // The binding must be inflated and set before initVp and initClick, since both read
        // mBinding.
        mBinding = ActivityWorkBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initVp()
        initClick()

        // Registered after initVp, so the page callback already exists when this jumps to the
        // requested page without animation.
        App.app.appViewModel.getData<WorkArg>(APP_VIEWMODEL_TAG).observe(this) {
            mBinding.vpWork.setCurrentItem(it.type, false)
        }

    }

    //结束工作指令，牵引、呼吸调节通用
    private fun cmdFinish(){
        // The zero command is sent only while the bound device is connected. The UI stop, toast
        // and view-model update happen whether or not it was sent or accepted.
        lifecycleScope.launch {
            if(Ble.isConn(SpBleData.user_Bind_Ble_Address)){
                BleCmd.towingSet(
                    lifecycleScope,
                    0,
                    0,
                    0
                )
            }
            uiStopWork()
            // Any page other than towing gets the breathing text here.
            ToastUtils.toast(
                resources.getString(
                    if (mBinding.vpWork.currentItem == PAGE_TYPE_TOWING) R.string.str_toast_traction_close else R.string.str_toast_regulating_of_breathing_close
                )
            )

            // No record is updated when this runs on the light page.
            if (mBinding.vpWork.currentItem == PAGE_TYPE_TOWING)mViewModel.tractionUpdate()
            else if (mBinding.vpWork.currentItem == PAGE_TYPE_SLEEP)mViewModel.sleepUpdate()
        }

    }

    //开始工作指令，牵引、呼吸调节通用
    fun cmdStart(){
        // Mode 1 is towing and 2 otherwise, matching the workState values checked elsewhere. For
        // example, towing_Time 15 sends towingSet(1, gear, 15), and uiStartWork then counts 900
        // seconds.
        lifecycleScope.launch {
            val mode = if((mBinding.vpWork.currentItem == PAGE_TYPE_TOWING) ) 0x01 else 0x02
            val time = if((mBinding.vpWork.currentItem == PAGE_TYPE_TOWING) )SpBleData.towing_Time  else SpBleData.sleep_Time//一共是多长时间
            // A stored time below one minute aborts before anything is sent or shown.
            if(time < 1)return@launch
            val level = if((mBinding.vpWork.currentItem== PAGE_TYPE_TOWING) )SpBleData.towing_gear else SpBleData.sleep_frequency
            val accepted = BleCmd.towingSet(
                lifecycleScope,
                mode,
                level,
                time
            )
            // A rejected command leaves the switch, countdown and records unchanged and shows no
            // toast.
            if(!accepted)return@launch
            ToastUtils.toast(
                resources.getString(
                    if(mBinding.vpWork.currentItem== PAGE_TYPE_TOWING) {
                        R.string.str_toast_traction_open
                    }else{
                        R.string.str_toast_regulating_of_breathing_open
                    }
                )
            )

            // The page is read again after the suspension, so switching pages during the command
            // changes which record is added.
            withContext(Dispatchers.IO){
                if (mBinding.vpWork.currentItem == PAGE_TYPE_TOWING)mViewModel.tractionAdd(
                    time.toString(),
                    SpBleData.towing_gear
                )
                else if (mBinding.vpWork.currentItem == PAGE_TYPE_SLEEP)mViewModel.sleepAdd(
                    time.toString(),
                    SpBleData.sleep_frequency
                ) }

            // Back on the main thread because uiStartWork touches views and starts the countdown.
            withContext(Dispatchers.Main){
                uiStartWork(time)
            }

        }

    }

    /**
     * Holds at most one countdown; each start and stop cancels the previous one.
     */
    private var interval: Interval?=null

    //UI层，开始工作-倒计时
    private fun intervalStart(startTime: Long){
        interval?.cancel()
        // Each tick's value goes to the current page's holder. The finish callback zeroes that
        // display and calls cmdFinish, which sends the stop command and resets the switch.
        interval =Interval(0, 1, TimeUnit.SECONDS,startTime)
            .life(this)
            .subscribe { _, l ->
                vpAdapter.updateTowingSleepHolder(mBinding.vpWork.currentItem,l.toInt())
            }
            .finish { _, _ ->
                vpAdapter.updateTowingSleepHolder(mBinding.vpWork.currentItem,0)
                cmdFinish()
            }
            .start()
    }

    //ui层，改变颜色背景
    internal fun ledColorChangeBjColor(){
        mBinding.ivWorkGif.visibility = View.GONE
        mBinding.flWorkLed.visibility = View.VISIBLE

        val color = "color_bj"+App.app.ledColor
        val resId = resources.getIdentifier(color, "mipmap", application?.packageName)
        if (resId != 0) {
            mBinding.ivLedColorChangeBjcolor.setImageResource(resId)
        }
    }

    private fun initVp(){
        mBinding.vpWork.apply {
            // The adapter and page callback are built only on the first call; the
            // notifyItemChanged below runs on every call.
            if(!::vpAdapter.isInitialized){
                val data = arrayListOf(PAGE_TYPE_TOWING, PAGE_TYPE_SLEEP, PAGE_TYPE_LIGHT)
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // Swiping is off, so pages change only through the tabs and the APP_VIEWMODEL_TAG
                // data.
                isUserInputEnabled=false
                vpAdapter = WorkVpAdapter(data)
                adapter = vpAdapter
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Exactly one tab icon shows as selected, matching the visible page.
                        mBinding.ivTabTraction.setImageResource(if(mBinding.vpWork.currentItem== PAGE_TYPE_TOWING) R.mipmap.ic_work_vp_traction_selected else R.mipmap.ic_work_vp_traction_unselected)
                        mBinding.ivTabSleep.setImageResource(if(mBinding.vpWork.currentItem== PAGE_TYPE_SLEEP) R.mipmap.ic_work_vp_sleep_selected else R.mipmap.ic_work_vp_sleep_unselected)
                        mBinding.ivTabLed.setImageResource(if(mBinding.vpWork.currentItem== PAGE_TYPE_LIGHT) R.mipmap.ic_work_vp_led_selected else R.mipmap.ic_work_vp_led_unselected)

                        when(position){
                            PAGE_TYPE_TOWING->{
                                mBinding.title.text = resources.getString(R.string.str_work_traction_title)
                                mBinding.flWorkLed.visibility = View.GONE
                                mBinding.ivWorkGif.visibility = View.VISIBLE
                                mBinding.ivWorkGif.loadImg(
                                    R.mipmap.gif_work_towing,
                                    isGif = true,
                                    isCircleCropTransform = false)

                                // On entering a work page, the device status is queried first when
                                // connected. The switch and countdown then follow the time it
                                // reports for this page's mode (1 traction, 2 breathing).
                                lifecycleScope.launch {
                                    if(Ble.isConn(SpBleData.user_Bind_Ble_Address)){
                                        BleCmd.queryStatus(lifecycleScope, {
                                            if(App.app.workLastTime > 0 && App.app.workState == 1){
                                                uiStartWork(App.app.workLastTime)
                                            }else{
                                                uiStopWork()
                                            }
                                        })
                                    }

                                }

                            }
                            PAGE_TYPE_SLEEP->{
                                mBinding.title.text = resources.getString(R.string.str_work_sleep_title)
                                mBinding.flWorkLed.visibility = View.GONE
                                mBinding.ivWorkGif.visibility = View.VISIBLE
                                mBinding.ivWorkGif.loadImg(
                                    R.mipmap.gif_work_sleep,
                                    isGif = true,
                                    isCircleCropTransform = false)

                                // Same status query as the traction page, but the countdown
                                // resumes only for workState 2.
                                lifecycleScope.launch {
                                    if(Ble.isConn(SpBleData.user_Bind_Ble_Address)){
                                        BleCmd.queryStatus(lifecycleScope, {
                                            if(App.app.workLastTime > 0 && App.app.workState == 2){
                                                uiStartWork(App.app.workLastTime)
                                            }else{
                                                uiStopWork()
                                            }
                                        })
                                    }

                                }
                            }
                            PAGE_TYPE_LIGHT->{
                                // The light page runs no countdown; the traction or breathing page
                                // starts it again from the pillow's status when it is shown.
                                interval?.cancel()
                                mBinding.title.text = resources.getString(R.string.str_work_light_title)
                                // Redraws the switch from the LED state, since this page shares
                                // ivStart with the other two.
                                updateLedOff()
                                ledColorChangeBjColor()
                            }

                        }
                    }
                })
            }
            // Rebinds the visible page each time initVp runs.
            vpAdapter.notifyItemChanged(mBinding.vpWork.currentItem)
        }

    }

    //UI层，开始工作
    internal fun uiStartWork(lastTime: Int){
        HandlerAction.HANDLER.postDelayed({
            mBinding.ivWorkGif.isPlayGif(true)
        },300)
        mBinding.ivStart.visibility = View.VISIBLE
        mBinding.ivStart.setImageResource(R.mipmap.ic_home_switch_on)
        mBinding.tvStartOn.visibility = View.VISIBLE
        mBinding.tvStartOff.visibility = View.GONE

        intervalStart((lastTime * 60).toLong())
    }

    //UI层，停止工作
    internal fun uiStopWork(){
        mBinding.ivWorkGif.isPlayGif(false)
        mBinding.ivStart.visibility = View.VISIBLE
        mBinding.ivStart.setImageResource(R.mipmap.ic_home_switch_off)
        mBinding.tvStartOn.visibility = View.GONE
        mBinding.tvStartOff.visibility = View.VISIBLE

        interval?.cancel()
        vpAdapter.updateTowingSleepHolder(mBinding.vpWork.currentItem,0)
    }


    private fun initClick(){
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivTabTraction.setOnClickListener {
            mBinding.vpWork.setCurrentItem(PAGE_TYPE_TOWING,false)
        }
        mBinding.ivTabSleep.setOnClickListener {
            mBinding.vpWork.setCurrentItem(PAGE_TYPE_SLEEP , false)
        }
        mBinding.ivTabLed.setOnClickListener {
            mBinding.vpWork.setCurrentItem(PAGE_TYPE_LIGHT , false)
        }

        // The tap decision uses workState for the visible page, so tapping the towing page while
        // breathing runs (state 2) starts traction. The light page flips isLedOpen and keeps the
        // current color and luminance.
        mBinding.ivStart.setOnClickListener {
            if(mBinding.vpWork.currentItem == PAGE_TYPE_TOWING){

                if (App.app.workState == 1) {
                    cmdFinish()
                }else{
                    cmdStart()
                }

            }else if(mBinding.vpWork.currentItem == PAGE_TYPE_SLEEP){

                if (App.app.workState == 2) {
                    cmdFinish()
                }else{
                    cmdStart()
                }

            }else{
                //光疗界面
                led(if(!App.app.isLedOpen)1 else 0, App.app.ledColor,App.app.ledLuminance)
            }
        }

    }

    /**
     * Values are sent as hex strings from TenUtils. A null or empty reply, or one not starting
     * "bf", "05", leaves state and UI untouched.
     */
    fun led(isOpen:Int,colorNum:Int,luminanceNum:Int){
        lifecycleScope.launch {
            val reply = BleCmd.setLed(
                lifecycleScope,
                TenUtils.tenToHex(isOpen),
                TenUtils.tenToHex(colorNum),
                TenUtils.tenToHex(luminanceNum),
            )

            if(reply.isNullOrEmpty())return@launch
            if(reply[0] != "bf" || reply[1] != "05")return@launch //是否成功

            withContext(Dispatchers.Main){
                // The toast appears only when the on/off state changes, so a color change while
                // already on shows none.
                if((isOpen == 1) != App.app.isLedOpen){
                    ToastUtils.toast(
                        resources.getString(
                            if(isOpen == 1){
                                R.string.str_toast_led_open
                            }else{
                                R.string.str_toast_led_close
                            }
                        )
                    )
                }

                //更新设备状态
                App.app.isLedOpen = isOpen == 1
                App.app.ledColor = colorNum
                App.app.ledLuminance = luminanceNum

                //更新UI
                ledColorChangeBjColor()
                // The background is refreshed on any page, but the switch is redrawn only on the
                // light page.
                if(mBinding.vpWork.currentItem == PAGE_TYPE_LIGHT){
                    updateLedOff()
                }
            }
        }
    }

    /**
     * Redraws the switch only on the light page, but makes ivStart visible on every page.
     */
    internal fun updateLedOff(){
        if(mBinding.vpWork.currentItem == PAGE_TYPE_LIGHT){
            mBinding.ivStart.setImageResource(if(App.app.isLedOpen) R.mipmap.ic_home_switch_on else R.mipmap.ic_home_switch_off)
            if(App.app.isLedOpen){
                mBinding.tvStartOn.visibility = View.VISIBLE
                mBinding.tvStartOff.visibility = View.GONE
            }else{
                mBinding.tvStartOn.visibility = View.GONE
                mBinding.tvStartOff.visibility = View.VISIBLE
            }
        }
        mBinding.ivStart.visibility = View.VISIBLE
    }
}
