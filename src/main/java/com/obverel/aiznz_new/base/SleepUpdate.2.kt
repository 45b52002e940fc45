package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.net.NetManager

/**
 * 睡眠更新
 */
suspend fun BaseViewModel.sleepUpdate() {
    // Sends the body built by sleepUpdateBody and discards whatever it returns.
    NetManager.request(
        { sleepUpdateBody() },
        SleepUpdateSuccess
    )
}
