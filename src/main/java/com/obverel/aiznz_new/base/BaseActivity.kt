/*
 * Provides shared behaviour for the app's activities: login checks backed by SpUserData, a lazily
 * built loading popup, language wrapping through MultiLanguages, and Bluetooth status querying
 * tied to the activity's lifecycle scope. Subclasses supply initView, which onCreate runs right
 * after the superclass setup. The loading popup is created on its first use and is dismissed in
 * onDestroy, along with removing the watermark and closing any LoadingUtils loading.
 */
package com.obverel.aiznz_new.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.gardatro.comm_lib.base.CommActivity
import com.gardatro.comm_lib.ext.toast
import com.gardatro.comm_lib.loading.LoadingUtils
import com.gardatro.comm_lib.utils.ConvertUtils
import com.gardatro.comm_lib.utils.FileIOUtils
import com.hjq.language.MultiLanguages
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.WatermarkManager
import com.obverel.aiznz_new.ble.BleCmd
import com.obverel.aiznz_new.ble.utils.ByteUtils
import com.obverel.aiznz_new.cache.sp.SpTagData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.ext.startToActivityAndClearTop
import com.obverel.aiznz_new.popup.LoadingPopup
import com.obverel.aiznz_new.popup.Popup
import com.obverel.aiznz_new.ui.main.MainActivity

abstract class BaseActivity : CommActivity() {
    /**
     * Built against App.app rather than this activity; the back button does nothing extra, while
     * confirming marks user info as handled and returns to MainActivity with the stack cleared.
     */
    val completeUserInfoSkipPopup by lazy {
        Popup(App.app).also {
            it.refreshPopup(
                R.mipmap.popup_ic_destroy_user,
                null,
                null,
                resources.getString(R.string.str_skip_user_info_no_recommend_data_msg),
                18f,
                Color.parseColor("#000000"),
                null,
                null,
                resources.getString(R.string.str_back),
                {

                },
                resources.getString(R.string.str_conform_skip),
                {
                    // The flag is set before navigating, so BaseFragment.userInfo stops
                    // redirecting to CompleteUserSexActivity for an incomplete profile.
                    SpTagData.isCompleteUserInfo = true
                    startToActivityAndClearTop(MainActivity::class.java)
                }
            )
        }
    }
    private val loadingPopup by lazy {
        LoadingPopup(this)
    }

    /**
     * 校验是否登录
     * @param isHint true toast提示
     */
    fun isLogin(isHint: Boolean? = null): Boolean {
        val login = SpUserData.isLogin()
        // The toast appears only when isHint is exactly true; null or false returns the result
        // silently.
        if (isHint == true && !login) toast(resources.getString(R.string.str_toast_no_login))
        return login
    }

    /**
     * 登出
     */
    fun outLogin() {
        SpUserData.outLogin()
    }

    fun showLoading() {
        loadingPopup.refreshPopupAndShow()
    }

    fun dismissLoading() {
        loadingPopup.dismiss()
    }

    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so CommActivity's setup is finished before the subclass
        // builds its views.
        initView()
        window.decorView is ViewGroup
    }


    // 当配置改变时回调
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every attached fragment gets the new configuration; BaseFragment responds by calling its
        // initView again.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onConfigurationChanged(newConfig)
        }
    }


    /**
     * 蓝牙连接初始化
     */
    fun bleConnectedInit() {
        // The query runs in lifecycleScope, so it is cancelled when this activity is destroyed.
        BleCmd.queryStatus(lifecycleScope)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context makes resources resolve in the language chosen through
        // MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    /**
     * 读取文件并转为ByteArray
     * @param filePath 文件路径
     * @return 返回ByteArray
     */
    fun osByteArray(filePath: String) = FileIOUtils.readFile2BytesByStream(filePath).let {
        // The file's bytes are turned into a stream and read back through ByteUtils, and the
        // stream is closed before the array is returned.
        val stream = ConvertUtils.bytes2InputStream(it)
        val byteArray = ByteUtils.stream2Bytes(stream)
        stream.close()
        byteArray
    }

    override fun onDestroy() {
        super.onDestroy()
        WatermarkManager.removeWatermark(this)
        // Reading loadingPopup here creates it through lazy if it was never shown.
        if (loadingPopup.isShowing) {
            loadingPopup.dismiss()
        }
        LoadingUtils.closeLoading()
    }
}
