package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.net.ApiResponse
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager

/**
 * Binds the traction record to the device name cached in SpBleData, alongside time and rate.
 */
suspend fun BaseViewModel.tractionAddBody(
    time: String,
    rate: Int
): ApiResponse<BaseViewModel.RepTractionAdd> {
    // The request object is serialised to a request body before calling tractionAdd.
    return NetManager.netService(ApiService::class.java).tractionAdd(
        NetManager.objToRequestBody(
            BaseViewModel.ReqTractionAdd(
                SpBleData.user_Bind_Ble_Name, time, rate
            )
        )
    )
}
