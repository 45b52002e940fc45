/*
 * Fetches the user profile through the network service and stores it in SpUserData.
 * requestUserInfo passes fetchUserInfo as the request to NetManager.request and saveUserInfo as
 * its handler, which then hands the profile to the optional callback.
 */
package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiResponse
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager
import com.obverel.aiznz_new.ui.main.mine.UserInfo

suspend fun fetchUserInfo(): ApiResponse<UserInfo> {
    val apiService = NetManager.netService(ApiService::class.java)
    return apiService.appUser()
}

fun saveUserInfo(userInfo: UserInfo?, result: ((UserInfo) -> Unit)?) {
    // A null profile leaves stored values unchanged and skips the callback.
    userInfo?.let {
        // A missing field overwrites the stored value with "", 0 or 0f rather than keeping the old
        // one.
        SpUserData.user_phone = it.phone ?: ""
        SpUserData.user_name = it.nickName ?: ""
        SpUserData.user_avatar_url = it.avatar ?: ""
        SpUserData.user_sex = it.sex ?: 0
        SpUserData.user_age = it.age ?: 0
        SpUserData.user_height = it.height ?: 0f
        SpUserData.user_weight = it.weight ?: 0f
        SpUserData.user_is_set_psw = it.hasPwd ?: 0
        result?.invoke(it)
    }
}

suspend fun requestUserInfo(result: ((UserInfo) -> Unit)?) {
    NetManager.request(
        { fetchUserInfo() },
        { saveUserInfo(it, result) }
    )
}
