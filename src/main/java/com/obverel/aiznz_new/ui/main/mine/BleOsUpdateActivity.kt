/*
 * Shows whether the bound BLE device has newer firmware available and, once the user confirms,
 * downloads it and sends it to the device. updateUi picks one of three panels (not connected, up
 * to date, new version) from the connection state and the version fields kept on App.app. It asks
 * the view model for the server version only when no value is cached yet. A SyncBleUi event
 * repeats the same check. An update runs in order: download on the IO dispatcher, then
 * BleCmd.verUpgrade with the check code, then the packet transfer, which happens only in
 * verUpgrade's first callback.
 */
package com.obverel.aiznz_new.ui.main.mine

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.gardatro.comm_lib.loading.LoadingUtils
import com.gardatro.comm_lib.utils.DialogUtils
import com.gardatro.comm_lib.utils.ToastUtils
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.BleCmd
import com.obverel.aiznz_new.ble.BleManage
import com.obverel.aiznz_new.ble.model.EntityData
import com.obverel.aiznz_new.bus.SyncBleUi
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.databinding.ActivityBleOsUpdateBinding
import com.obverel.aiznz_new.ext.bleOsUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BleOsUpdateActivity: BaseActivity() {

    private val mViewModel by viewModels<BleOsUpdateViewModel>()

    /**
     * Inflated lazily on first access, so setContentView in initView is the point where the views
     * are created.
     */
    private val mBinding by lazy { ActivityBleOsUpdateBinding.inflate(layoutInflater) }

    companion object {
        fun go() {
            ActivityUtils.startActivity(BleOsUpdateActivity::class.java)
        }
    }

    /**
     * Any SyncBleUi event repeats the whole panel decision; other event types are ignored.
     */
    override fun onMessageEvent(event: Any?) {
        when (event) {
            is SyncBleUi -> {
                updateUi()
            }
        }
    }

    override fun initView() {
        setStatus()
        setContentView(mBinding.root)

        updateUi()

        initClick()

    }

    private fun updateUi(){
        val binding = mBinding

        lifecycleScope.launch {
            if (Ble.isConn(SpBleData.user_Bind_Ble_Address)) {
                // Without a tc-q2 device name or a known hardware version there is nothing to check
                if (!SpBleData.user_Bind_Ble_Name.contains("tc-q2", true) && App.app.bleHardwareVer <= 0)
                    // Returning here changes no panel visibility, so the views keep whatever state
                    // the layout or an earlier call left them in.
                    return@launch

                // A server version of 0 together with an empty path means nothing has been fetched
                // yet, so osNewVer is called with the hardware version and updateNewOsView runs in
                // its callback; otherwise the cached values are used directly.
                if (App.app.bleOsNetVer == 0 && App.app.newOsPath.isNullOrEmpty()) {
                    mViewModel.osNewVer(App.app.bleHardwareVer) {
                        updateNewOsView()
                    }
                }else {
                    updateNewOsView()
                }
            }else {
                binding.bleNoConn.visibility = View.VISIBLE
                binding.bleNoNewOs.visibility = View.GONE
                binding.bleNewOs.visibility = View.GONE
            }
        }
    }

    private fun updateNewOsView() {
        val binding = mBinding
        // The new-version panel needs both a strictly higher server version and a download path:
        // device V3 with server V4 and a path shows it, but server V4 with an empty path shows the
        // up-to-date panel with V3.
        if (App.app.bleOsNetVer > App.app.bleOsVer && !App.app.newOsPath.isNullOrEmpty()) {
            binding.bleNoConn.visibility = View.GONE
            binding.bleNoNewOs.visibility = View.GONE
            binding.bleNewOs.visibility = View.VISIBLE
            // Any app language other than English or Japanese falls back to the Zh text.
            binding.tvNewOsExplain.text = when (MultiLanguages.getAppLanguage(this)) {
                LocaleContract.getEnglishLocale() -> App.app.bleNewOsExplainEn
                LocaleContract.getJapaneseLocale() -> App.app.bleNewOsExplainJa
                else -> App.app.bleNewOsExplainZh
            }
            binding.tvNewOsTime.text = "${App.app.bleNewOsCreateTime}"
        }else {
            binding.bleNoConn.visibility = View.GONE
            binding.bleNoNewOs.visibility = View.VISIBLE
            binding.tvNewOsVer.text = resources.getString(R.string.str_firmware) + " V${App.app.bleOsVer}"
            binding.bleNewOs.visibility = View.GONE
        }
    }



    private fun initClick() {
        val binding = mBinding

        binding.back.setOnClickListener {
            finish()
        }

        binding.update.setOnClickListener {
            // Repeats the display condition, so a click after newOsPath has been cleared does
            // nothing.
            if (App.app.bleOsNetVer <= App.app.bleOsVer || App.app.newOsPath.isNullOrEmpty())
                return@setOnClickListener

            DialogUtils.bleOsUpdate({
                updateOsNewVer()
            })
        }
    }

    private fun updateOsNewVer() {
        lifecycleScope.launch {
            // The overlay stays up through both the download and the transfer, until a branch
            // below closes it or its timeout of 60*5 elapses.
            LoadingUtils.showLoadingTimeOut(lifecycleScope,
                Utils.getApp().getString(R.string.str_firmware_update_start), 60*5)

            val osFile = withContext(Dispatchers.IO) {
                mViewModel.downloadOsFile(App.app.newOsPath)
            }
            // A failed download only closes the overlay and shows no message.
            if (osFile.isNullOrEmpty()) {
                LoadingUtils.closeLoading()
                return@launch
            }
            val byteArray = osByteArray(osFile)
            // The first lambda continues with the packet transfer. The second ends the flow, and
            // its boolean picks the toast: true gives the wait message, false gives the CRC
            // failure.
            BleCmd.verUpgrade(lifecycleScope, byteArray, App.app.newOsCheckCode,
                {
                    lifecycleScope.launch {
                        // The same bytes passed to verUpgrade are sent here, with auto write mode
                        // off, a delay setting of 100 and the packet length from
                        // BleManage.os_pack_length.
                        val entityData = EntityData.Builder().run {
                            setAddress(SpBleData.user_Bind_Ble_Address)
                            setAutoWriteMode(false)
                            setData(byteArray)
                            setDelay(100)
                            setPackLength(BleManage.os_pack_length)
                            build()
                        }

                        val isSendSuc = BleCmd.sendNewosFile(lifecycleScope, entityData)
                        if (isSendSuc) {
                            LoadingUtils.closeLoading()
                            // Clearing the path makes both updateNewOsView and the click guard
                            // treat the device as up to date until a new path is set.
                            App.app.newOsPath = ""
                            ToastUtils.toast(Utils.getApp()
                                .getResources().getString(R.string.str_firmware_update_wait))
                        } else {
                            LoadingUtils.closeLoading()
                            ToastUtils.toast(Utils.getApp().getString(R.string.str_firmware_data_send_fail))
                        }
                    }
                },
                {
                    LoadingUtils.closeLoading()
                    ToastUtils.toast(
                        Utils.getApp().getResources().getString(
                            if (it) {R.string.str_firmware_update_wait
                            }else {R.string.str_firmware_crc_check_fail})
                    )
                }
            )
        }
    }

}
