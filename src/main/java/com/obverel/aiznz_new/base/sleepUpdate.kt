package com.obverel.aiznz_new.base

import com.blankj.utilcode.util.TimeUtils
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiResponse
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager

/**
 * The raw response is returned unwrapped, so the caller must handle errors itself; the end time is
 * the current time.
 */
suspend fun sleepUpdate(): ApiResponse<Any> {
    val sleepUpdateService = NetManager.netService(ApiService::class.java)
    val requestBody = NetManager.objToRequestBody(
        BaseViewModel.ReqSleepUpdate(TimeUtils.getNowString(), SpUserData.user_uuid)
    )
    return sleepUpdateService.sleepUpdate(requestBody)
}
