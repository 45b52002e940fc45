/*
 * Scans for Bluetooth LE devices, lists the ones whose names match two known models, and connects
 * to the one the user taps. initView inflates the layout, wires the buttons, creates the adapter
 * and starts a scan half a second later. Every scan callback hops to the UI thread and passes
 * devices to refreshAdapter, which uses scanMap to keep one list entry per address. A successful
 * connection closes the screen. Back, the back icon and skip all go through showNoConnDeviceHint,
 * which may ask the user to confirm leaving without a connected device.
 */
package com.obverel.aiznz_new.ui.main.mine.device_list

import android.bluetooth.BluetoothDevice
import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.gardatro.comm_lib.action.HandlerAction
import com.gardatro.comm_lib.ext.isPlayGif
import com.gardatro.comm_lib.ext.loadImg
import com.gardatro.comm_lib.utils.PrintUtils
import com.gardatro.comm_lib.utils.ToastUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.ble.model.BleDevice
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpTagData
import com.obverel.aiznz_new.databinding.ActivityDeviceListBinding
import com.obverel.aiznz_new.popup.Popup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceLIstActivity : BaseActivity() {

    companion object {
        /**
         * Both names are matched in onResult as case-insensitive substrings anywhere in the
         * advertised name, so "TC-Q2-01" matches.
         */
        const val device_name_prefix_tc_q2 = "tc-q2"
        const val device_name_geeco_a1 = "geeco-a1"

        fun go() {
            ActivityUtils.startActivity(DeviceLIstActivity::class.java)
        }
    }

    private lateinit var mBinding: ActivityDeviceListBinding
    private val mViewModel by viewModels<DeviceListViewModel>()
    /**
     * Keyed by Bluetooth address and kept in step with the adapter's items, so each address
     * appears in the list at most once.
     */
    private val scanMap = HashMap<String, BleDevice>()
    internal lateinit var adapter: DeviceListAdapter
    /**
     * Created on first use, so the popup exists only if the hint is ever shown.
     */
    internal val noConnDeviceHintPopup by lazy { Popup(this) }

    /**
     * super is not called, so the system back action never closes the screen directly; it closes
     * only through the finish calls in showNoConnDeviceHint.
     */
    override fun onBackPressed() {
        showNoConnDeviceHint()
    }

    /**
     * Leaves at once if the user has skipped before; otherwise it checks the bound address in a
     * coroutine and leaves if that device is connected. If not, it shows the popup, and the
     * isShowing check stops repeated presses from stacking popups.
     */
    private fun showNoConnDeviceHint() {
        if (SpTagData.isFirstShowNoConnHint) {
            finish()
        } else {
            lifecycleScope.launch {
                val isConn = Ble.isConn(SpBleData.user_Bind_Ble_Address)
                if (isConn) {
                    finish()
                } else {
                    if (!noConnDeviceHintPopup.isShowing) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            noConnDeviceHintPopup.refreshPopupAndShow(
                                iconRes = R.mipmap.popup_ic_destroy_user,
                                msgStr = resources.getString(R.string.str_device_list_popup_nodeviceconn_msg),
                                msgTextSizeSp = 18.0f,
                                msgTextColor = Color.parseColor("#000000"),
                                leftBtnStr = resources.getString(R.string.str_back),
                                rightBtnStr = resources.getString(R.string.str_device_list_popup_nodeviceconn_btn_confirm_skip)
                            ) {
                                // Stored so that every later exit skips the connection check and
                                // finishes straight away.
                                SpTagData.isFirstShowNoConnHint = true
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initClick() {
        mBinding.apply {
            ivBack.setOnClickListener {
                showNoConnDeviceHint()
            }
            ivScanBle.setOnClickListener {
                startScanBle()
            }
            tvSkip.setOnClickListener {
                showNoConnDeviceHint()
            }
        }
    }

    private fun startBleSearchAnim() {
        mBinding.ivScaning.loadImg(R.mipmap.gif_ble_scan, isGif = true, isPlayGif = true)
    }

    private fun stopBleSearchAnim() {
        mBinding.ivScaning.isPlayGif(false)
    }

    /**
     * mBinding must be inflated before initClick and initAdapter, because both read it.
     */
    override fun initView() {
        setStatus()
        mBinding = ActivityDeviceListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initClick()
        initAdapter()
        // The scan starts 500 ms after the view is set up, not inside initView.
        HandlerAction.HANDLER.postDelayed({
            startScanBle()
        }, 500)
    }

    /**
     * Ignores null devices and blank addresses. A new address is appended to both scanMap and the
     * adapter. A known address is updated only if it is the bound device and its isConnected()
     * state has changed. For example, the bound device is added as DISCONNECT when the scan
     * starts; a later entry for that address that reports connected replaces it, while another
     * disconnected one is dropped.
     */
    private fun refreshAdapter(bleDevice: BleDevice?) {
        if (null == bleDevice) return
        if (bleDevice.bleAddress.isNullOrEmpty()) return
        if (scanMap.containsKey(bleDevice.bleAddress)) {

            if (bleDevice.bleAddress == SpBleData.user_Bind_Ble_Address) {
                val oldBle = scanMap[bleDevice.bleAddress]
                if (null == oldBle) {
                    adapter.remove(scanMap[bleDevice.bleAddress]!!)
                    scanMap[bleDevice.bleAddress] = bleDevice
                    adapter.add(scanMap[bleDevice.bleAddress]!!)
                    return
                }
                if (oldBle.isConnected() != bleDevice.isConnected()) {
                    // The old entry is removed through the instance held in scanMap, which is the
                    // same object the adapter received.
                    adapter.remove(scanMap[bleDevice.bleAddress]!!)
                    scanMap[bleDevice.bleAddress] = bleDevice
                    adapter.add(scanMap[bleDevice.bleAddress]!!)
                    return
                }
                return
            }

            return
        }
        scanMap[bleDevice.bleAddress] = bleDevice
        adapter.add(bleDevice)
    }

    /**
     * Ble runs the scan in lifecycleScope, and each callback below wraps its UI work in
     * runOnUiThread.
     */
    private fun startScanBle() {
        Ble.startScan(
            lifecycleCoroutineScope = lifecycleScope,
            onStart = {
                runOnUiThread {
                    mBinding.tvBleScanState.setText(resources.getString(R.string.str_device_list_searching_device))
                    startBleSearchAnim()
                    // When a device is already bound, it is added to the list as soon as scanning
                    // starts, even if it never advertises; CONNECTED when Ble reports it connected,
                    // otherwise DISCONNECT.
                    if (!SpBleData.user_Bind_Ble_Address.isNullOrEmpty()) {
                        val oldBleName = SpBleData.user_Bind_Ble_Name
                        val address = SpBleData.user_Bind_Ble_Address
                        val bleDevice = Ble.bleDevice(SpBleData.user_Bind_Ble_Address)

                        // A device unknown to Ble counts as DISCONNECT, the same as a known device
                        // that is not connected.
                        val oldBleStatus = if (null != bleDevice && bleDevice.isConnected()) {
                            BleDevice.CONNECTED
                        } else {
                            BleDevice.DISCONNECT
                        }
                        refreshAdapter(
                            BleDevice(
                                address,
                                oldBleName,
                                bleConnectionState = oldBleStatus
                            )
                        )
                    }
                }
            },
            onStop = {
                runOnUiThread {
                    mBinding.tvBleScanState.setText(resources.getString(R.string.str_device_list_search_device))
                    stopBleSearchAnim()
                }
            },
            onResult = {
                runOnUiThread {
                    // Nameless results are dropped before the name filter runs.
                    if (it?.name.isNullOrEmpty()) return@runOnUiThread
                    if (it!!.name.contains(device_name_geeco_a1, true) || it.name.contains(
                            device_name_prefix_tc_q2,
                            true
                        )
                    ) {
                        refreshAdapter(
                            BleDevice(
                                it.address,
                                it.name,
                            )
                        )
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scan so its callbacks no longer touch this activity's views once it is gone.
        Ble.stopScan()
    }

    private fun initAdapter() {
        // The map is cleared together with the new adapter so the two start out empty and
        // matching.
        scanMap.clear()
        adapter = DeviceListAdapter()
        mBinding.rvDeviceList.run {
            layoutManager = LinearLayoutManager(this@DeviceLIstActivity)
            adapter = this@DeviceLIstActivity.adapter
        }
        // Tapping a connected or connecting device only shows a toast. Any other device starts a
        // connection: a loading view, then Ble.disconnectAll, then Ble.connect. An error only
        // hides the loading view and prints the error, so the screen stays open. Success refreshes
        // the list, shows a toast and closes the screen.
        adapter.bindConnected = {
            if (it.isConnected()) {
                ToastUtils.toast(App.app.getString(R.string.str_device_list_connected))
            } else if (it.isConnecting()) {
                ToastUtils.toast(App.app.getString(R.string.str_device_list_connecting))
            } else {
                showLoading()
                // Drops existing links before connecting to the tapped address.
                Ble.disconnectAll()
                it.bleAddress.let { bleAddress ->
                    Ble.connect(
                        bleAddress,
                        onError = {
                            dismissLoading()
                            PrintUtils.p(it)
                        },
                        onSuccess = {
                            dismissLoading()
                            adapter.notifyDataSetChanged()
                            ToastUtils.toast(resources.getString(R.string.str_device_list_conn_success))
                            finish()
                        }
                    )
                }
            }
        }
    }

}
