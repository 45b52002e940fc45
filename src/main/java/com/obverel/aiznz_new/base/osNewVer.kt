package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager

/**
 * The callback gets true on any successful response and false on any error; the response body is
 * ignored.
 */
suspend fun osNewVer(hardwareVersion: Int, result: (Boolean) -> Unit) {
    NetManager.request({
        NetManager.netService(ApiService::class.java).osNewVer(hardwareVersion)
    }, {
        result(true)
    }, { _, _ ->
        result(false)
    })
}
