package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.net.NetManager

/**
 * 牵引 创建
 */
suspend fun BaseViewModel.tractionAddRequest(dateTime: String,diff:Int) {
    // On success the returned uuid is saved for later traction updates.
    NetManager.request(
        { tractionAddBody(dateTime,diff) },
        TractionAddSuccess
    )
}
