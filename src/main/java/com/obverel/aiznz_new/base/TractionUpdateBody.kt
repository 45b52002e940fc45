/*
 * Builds the traction-update request from the current time and the uuid cached in SpUserData.
 */
package com.obverel.aiznz_new.base

import com.blankj.utilcode.util.TimeUtils
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiResponse
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager

/**
 * The uuid sent is the one TractionAddSuccess stored, which links this update to the created
 * record.
 */
suspend fun BaseViewModel.tractionUpdateBody(): ApiResponse<Any> {
    return NetManager.netService(ApiService::class.java).tractionUpdate(
        NetManager.objToRequestBody(
            BaseViewModel.ReqTractionUpdate(TimeUtils.getNowString(), SpUserData.user_uuid)
        )
    )
}
