/*
 * Sends a traction update; TractionUpdateSuccess then discards the result.
 */
package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.net.NetManager

/**
 * 牵引 更新
 */
suspend fun BaseViewModel.tractionUpdateRequest() {
    NetManager.request(
        { tractionUpdateBody() },
        TractionUpdateSuccess
    )
}
