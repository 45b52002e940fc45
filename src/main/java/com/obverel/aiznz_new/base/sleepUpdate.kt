/*
 * Sends a sleep update stamped with the current time and the uuid that sleepAddRequest saved.
 * SleepUpdateSuccess handles the response.
 */
package com.obverel.aiznz_new.base

import com.blankj.utilcode.util.TimeUtils
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiResponse
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager

/**
 * 睡眠更新
 */
suspend fun BaseViewModel.sleepUpdateRequest() {
    NetManager.request(
        { sleepUpdateBody() },
        SleepUpdateSuccess
    )
}

/**
 * Needs no BaseViewModel receiver, so the request can be built and sent from outside a view model.
 */
suspend fun sleepUpdateBody(): ApiResponse<Any> {
    val sleepUpdateService = NetManager.netService(ApiService::class.java)
    val requestBody = NetManager.objToRequestBody(
        BaseViewModel.ReqSleepUpdate(TimeUtils.getNowString(), SpUserData.user_uuid)
    )
    return sleepUpdateService.sleepUpdate(requestBody)
}
