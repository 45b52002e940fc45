package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.net.NetManager

/**
 * The callback gets true only when the server's release is newer than the device's (see
 * OsNewInfoResultHandler) and false on any error.
 */
suspend fun osNewVerRequest(hardwareVersion: Int, result: ((Boolean) -> Unit)?) {
    NetManager.request({
        OsNewInfoRequest(hardwareVersion).send()
    }, OsNewInfoResultHandler(result)::invoke, OsNewInfoErrorHandler(result)::invoke)
}
