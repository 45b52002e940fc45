/*
 * Sends edited user info to the server, then caches it and posts true on success, or posts false
 * on failure.
 */
package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.net.NetManager
import com.obverel.aiznz_new.ui.main.mine.UserInfo

/**
 * 更新用户信息
 * @param userInfo 用户信息
 * @param onSucceed 更新成功回调，无参数
 */
suspend fun BaseViewModel.updateUserInfoRequest(
    userInfo: UserInfo,
    onSucceed: (() -> Unit)?
) {
    // Both callbacks are built per call and hold this view model, so results reach its
    // liveDataUserInfoUpdate.
    NetManager.request(
        // 请求更新用户信息
        { updateUserInfoBody(userInfo) },
        UpdateUserInfoSuccess(userInfo, this, onSucceed),
        UpdateUserInfoFailure(this)
    )
}
