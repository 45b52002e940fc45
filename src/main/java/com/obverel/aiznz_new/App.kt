/*
 * Process-wide Application that, on creation, stores itself in the companion's app field and runs
 * the AppMediator create hook. It then starts routing, BLE, language handling and crash reporting.
 * Crash-report identity data is filled in only once the stored agreement flag is set. Before the
 * base context attaches, it limits the UI language to a fixed set and falls back to English. Its
 * mutable fields hold device state that other code reads and writes through App.app, next to a
 * lazily created AppViewModel and a main-thread Handler.
 */
package com.obverel.aiznz_new

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RomUtils
import com.gardatro.comm_lib.AppMediator
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import com.tencent.bugly.crashreport.CrashReport
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.BleManage
import com.obverel.aiznz_new.cache.sp.SpTagData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.ext.initBleCallBack

import java.util.Locale

class App : Application() {


    override fun onCreate() {
        super.onCreate()
        // Assigned first because the lateinit companion field throws if it is read before this
        // line.
        app = this
        AppMediator.getInstance().initOnCreate(app)
        // Before any fragment injects its fields.
        ARouter.init(app)
        BleManage.initBle()
        BleManage.initBleCallBack()
        MultiLanguages.init(app)
        Ble.initBleObserver()
        CrashReport.initCrashReport(
            app, "YOUR_BUGLY_APP_ID", AppUtils.isAppDebug(),
            CrashReport.UserStrategy(app).apply {
                appChannel = "china"
                // The version label has the form name(code), for example 1.2.0(12).
                appVersion = AppUtils.getAppVersionName() + "(" + AppUtils.getAppVersionCode() + ")"
                appPackageName = AppUtils.getAppPackageName()
                appReportDelay = 500L
            }
        )
        // Without the agreement flag nothing below runs here; agreePrivateInit is public and can
        // be called later.
        if (SpTagData.isAgreeAgreement()) {
            agreePrivateInit()
        }


    }

    /**
     * Sets the Android ID, a user label and ROM info as crash-report data. The user id has the
     * form name(+country code plus phone), for example user(+86123456789).
     */
    fun agreePrivateInit() {
        //腾讯Bugly
        CrashReport.setDeviceId(app, DeviceUtils.getAndroidID())
        CrashReport.setUserId(
            app, SpUserData.user_name
                    + "(+" + SpUserData.user_phone_country_code + SpUserData.user_phone + ")"
        )
        CrashReport.setDeviceModel(
            app, RomUtils.getRomInfo().name + "(" + RomUtils.getRomInfo().version + ")"
        )
        CrashReport.setIsDevelopmentDevice(app, false)

    }

    override fun onTerminate() {
        AppMediator.getInstance().initOnTerminate()
        super.onTerminate()
    }

    /**
     * Runs before onCreate. A null base skips the language check but is still passed to
     * MultiLanguages.attach. Any system language other than simplified Chinese, Taiwan Chinese,
     * English or Japanese makes English the default.
     */
    override fun attachBaseContext(base: Context?) {
        if (base != null) {
            //获取手机系统当前语言
            val language: Locale = MultiLanguages.getSystemLanguage(base)
            if (!MultiLanguages.equalsLanguage(language, LocaleContract.getChineseLocale()) && !MultiLanguages.equalsLanguage(language, LocaleContract.getTaiWanLocale()) && !MultiLanguages.equalsLanguage(language, LocaleContract.getEnglishLocale()) && !MultiLanguages.equalsLanguage(language, LocaleContract.getJapaneseLocale())) {
                MultiLanguages.setDefaultLanguage(LocaleContract.getEnglishLocale())
                //英语
            }
        }
        super.attachBaseContext(MultiLanguages.attach(base));

    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var app: App
    }

    /**
     * The factory builds the model directly and lazy keeps that single instance, so it lives as
     * long as this App object rather than any screen's ViewModelStore.
     */
    val appViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            .create(AppViewModel::class.java)
    }

    /**
     * Posts work to the main thread; created on first use.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    val aiznz_pkg_name = "com.obverel.aiznz"

    var connBleName = ""
    var connBleAddress = ""
    var newOsPath = ""
    var bleNewOsExplainZh = ""//中文说明
    var bleNewOsExplainEn = ""//英文说明
    var bleNewOsExplainJa = ""//日文说明


    var bleNewOsCreateTime = ""//字符串类型的创建时间
    var newOsCheckCode = 0//校验码

    var smartModeVoiceRemind = 1//智能模式声音提醒
    var pillowHeight = 3  //枕头的高度
    var ledLuminance = 10 //led亮度
    /**
     * Index read by getLedColorText, where 1 is white.
     */
    var ledColor = 1  //led颜色默认为白色

    var deviceWorkNum = 0 //设备工作次数

    var workState = 0  //工作状态
    var workGears = 0 //工作档位
    var workTotalTime = 0
    var workLastTime = 0
    var smartModePreSet = 0//智能设定档位

    var isLedOpen = false//led是否开启
    var volumeSize = 0//音量大小
    var isOpenVoice = false //是否开启声音
    var isOpenClickSound = false //是否开启点击声音

    var bleOsNetVer = 0//网络版本号
    var bleOsVer = 0//当前设备的 操作系统版本号

    var bleHardwareVer = 0//硬件 版本号
    /**
     * Fixed answers: this build reports the China channel and not the global one.
     */
    fun isChinaChannel(): Boolean {
        return true
    }

    fun isGlobalChannel(): Boolean {
        return false
    }


    /**
     * Maps ledColor 1 to 12 to a localized name. Values outside that range, such as 0 or 13, fall
     * back to white, the same as 1.
     */
    fun getLedColorText(): String {

        return when (ledColor) {
            1 -> resources.getString(R.string.str_led_color_white)
            2 -> resources.getString(R.string.str_led_color_olivine)
            3 -> resources.getString(R.string.str_led_color_green)
            4 -> resources.getString(R.string.str_led_color_cyan)
            5 -> resources.getString(R.string.str_led_color_skyblue)
            6 -> resources.getString(R.string.str_led_color_darkblue)
            7 -> resources.getString(R.string.str_led_color_purple)
            8 -> resources.getString(R.string.str_led_color_rosered)
            9 -> resources.getString(R.string.str_led_color_pink)
            10 -> resources.getString(R.string.str_led_color_red)
            11 -> resources.getString(R.string.str_led_color_orange)
            12 -> resources.getString(R.string.str_led_color_yellow)
            else -> resources.getString(R.string.str_led_color_white)
        }

    }

}
