/*
 * Sends a traction-create request and hands the parsed result to TractionAddSuccess.
 */
package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.net.NetManager

/**
 * 牵引 创建
 */
suspend fun BaseViewModel.tractionAddRequest(time: String,rate:Int) {
    NetManager.request(
        { tractionAddBody(time,rate) },
        TractionAddSuccess
    )
}
