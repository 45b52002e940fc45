/*
 * Serializes the whole UserInfo into the body of the updateUser call.
 */
package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.net.ApiResponse
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager
import com.obverel.aiznz_new.ui.main.mine.UserInfo

/**
 * 用户信息更新
 */
suspend fun BaseViewModel.updateUserInfoBody(userInfo: UserInfo): ApiResponse<Any> {
    // The response data is untyped because UpdateUserInfoSuccess ignores it and only reads the
    // submitted userInfo.
    return NetManager.netService(ApiService::class.java).updateUser(
        NetManager.objToRequestBody(userInfo)
    )
}
