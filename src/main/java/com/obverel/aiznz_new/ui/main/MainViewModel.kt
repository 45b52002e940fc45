/*
 * Checks for an app update. getNewVer starts a request in viewModelScope through NetManager and
 * calls newVer with the fixed argument "znz".
 */
package com.obverel.aiznz_new.ui.main

import androidx.lifecycle.viewModelScope
import com.obverel.aiznz_new.base.BaseViewModel
import com.obverel.aiznz_new.bean.res.ResVerUpdate
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {
    // 检测更新
    fun getNewVer(ok: (ResVerUpdate) -> Unit) {
        viewModelScope.launch {
            NetManager.request(
                { NetManager.netService(ApiService::class.java).newVer("znz") },
                { if (it != null) ok(it) }
            )
        }
    }
}
