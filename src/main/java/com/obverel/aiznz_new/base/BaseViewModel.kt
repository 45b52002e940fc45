/*
 * Base ViewModel that turns account, firmware and usage-record calls into fire-and-forget
 * coroutines. Each public entry point launches in viewModelScope or in a LifecycleCoroutineScope
 * the caller supplies, then hands off to a matching request function. Results come back through
 * optional callbacks. userInfoEntity is seeded from SpUserData when the ViewModel is built. Before
 * launching, the traction and sleep methods check login state and cached ids, and the nested data
 * classes are plain value holders.
 */
package com.obverel.aiznz_new.base

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardatro.comm_lib.base.CommViewModel
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager
import com.obverel.aiznz_new.ui.main.mine.UserInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class BaseViewModel : CommViewModel() {

    val liveDataSmsCode = MutableLiveData<Boolean>()
    /**
     * This runs in viewModelScope, so the request outlives the calling screen and is cancelled
     * only when the ViewModel is cleared. this@BaseViewModel is passed because inside launch, this
     * is the coroutine scope.
     */
    fun getSmsCode(phone: String, templateCode: String) {
        viewModelScope.launch {
            SmsCodeRequest(phone, templateCode, this@BaseViewModel).send()
        }
    }

    // Starts from the profile cached locally
    var userInfoEntity = UserInfo(
        avatar = SpUserData.user_avatar_url,
        height = SpUserData.user_height,
        nickName = SpUserData.user_name,
        phone = SpUserData.user_phone,
        weight = SpUserData.user_weight,
        sex = SpUserData.user_sex,
        age = SpUserData.user_age
    )
    val liveDataUserInfoUpdate = MutableLiveData<Boolean>()
    /**
     * Unlike the viewModelScope methods, this runs in the caller's lifecycle scope, so the fetch
     * is cancelled when that lifecycle ends. result defaults to null.
     */
    fun userInfo(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        result: ((userInfo: UserInfo) -> Unit)? = null
    ) {
        // The empty handler swallows any exception from requestUserInfo, so a failed fetch neither
        // crashes the screen's scope nor reaches result.
        lifecycleCoroutineScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            requestUserInfo(result)
        }
    }


    fun updateUserInfo(userInfo: UserInfo, onSucceed: (() -> Unit)? = null) {
        viewModelScope.launch {
            updateUserInfoRequest(userInfo, onSucceed)
        }
    }

    fun setPsw(phone: String, smsCode: String, newPsw: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            setPswRequest(smsCode, phone, newPsw, onSuccess)
        }
    }


    fun osNewVer(hardwareVersion: Int, result: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            osNewVerRequest(hardwareVersion, result)
        }
    }

    /**
     * Bridges a callback-style enqueue into a suspend call. The coroutine stays suspended until
     * DownloadOsFileCallback resumes the continuation it is handed, and it returns the String that
     * callback resumes with.
     */
    suspend fun downloadOsFile(path: String): String {
        return suspendCancellableCoroutine {
            NetManager.netService(ApiService::class.java)
                .downloadOs(path)
                .enqueue(DownloadOsFileCallback(it, this))
        }
    }

    data class ReqOsNewInfo(
        val name: String,
        val path: String,
        val code: Int,
        val softwareVersion: Int,
        val fileSize: Long,
        val createTime: String,
        val descriptionZh: String,
        val descriptionEn: String,
        val descriptionJa: String
    )

    data class ReqTractionUpdate(
        val endTime: String, val uuid: String
    )

    data class ReqSleepUpdate(
        val endTime: String, val uuid: String
    )


    data class ReqSleepAdd(
        val deviceId: String, val duration: String, val rate: Int
    )

    data class ReqTractionAdd(
        val deviceId: String, val duration: String, val rate: Int
    )

    data class ForgetPsw(val code: String, val phone: String, val password: String)

    data class ReqNewOsInfo(val hardwareVersion: String, val deviceId: String)

    data class ReqSmsCode(val areaCode: String, val phone: String, val templateCode: String)

    data class RepTractionAdd(val uuid: String)

    data class RepSleepAdd(val uuid: String)

    /**
     * Although suspend, this returns as soon as the launch is queued, not when the upload
     * finishes. Nothing is sent while logged out, or when the bound device name is null or empty.
     */
    suspend fun tractionAdd(time: String, rate: Int) {
        if (!SpUserData.isLogin()) return
        SpBleData.user_Bind_Ble_Name?.takeIf { it.isNotEmpty() }?.let {
            viewModelScope.launch {
                tractionAddRequest(time, rate)
            }
        }
    }

    /**
     * Same gate as tractionAdd, but keyed on the cached user_uuid, so the update is skipped while
     * that uuid is null or empty.
     */
    suspend fun tractionUpdate() {
        if (!SpUserData.isLogin()) return
        SpUserData.user_uuid?.takeIf { it.isNotEmpty() }?.let {
            viewModelScope.launch {
                tractionUpdateRequest()
            }
        }
    }

    /**
     * Follows the tractionUpdate pattern for sleep records: a login check, then the uuid check,
     * then a detached launch.
     */
    suspend fun sleepUpdate() {
        if (!SpUserData.isLogin()) return
        SpUserData.user_uuid?.takeIf { it.isNotEmpty() }?.let {
            viewModelScope.launch {
                sleepUpdateRequest()
            }
        }
    }

    /**
     * Follows the tractionAdd pattern for sleep records, gated on login and a non-empty bound
     * device name.
     */
    suspend fun sleepAdd(time: String, rate: Int) {
        if (!SpUserData.isLogin()) return
        SpBleData.user_Bind_Ble_Name?.takeIf { it.isNotEmpty() }?.let {
            viewModelScope.launch {
                sleepAddRequest(time, rate)
            }
        }
    }
    /**
     * isSyncDevice is passed through unchanged, including the null default, and the same lifecycle
     * scope is forwarded to the request.
     */
    fun recommPillowHeightGears(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        isSyncDevice: Boolean? = null
    ) {
        lifecycleCoroutineScope.launch {
            recommPillowHeightGearsRequest(
                isSyncDevice = isSyncDevice,
                lifecycleCoroutineScope = lifecycleCoroutineScope
            )
        }
    }
}
