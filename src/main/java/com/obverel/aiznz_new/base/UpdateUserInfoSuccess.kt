package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.ui.main.mine.UserInfo

/**
 * 更新用户信息成功时调用的回调
 * @param userInfo 用户信息
 * @param viewModel 视图模型
 * @param onSucceed 成功后的回调
 */
class UpdateUserInfoSuccess(
    private val userInfo: UserInfo,
    private val viewModel: BaseViewModel,
    private val onSucceed: (() -> Unit)?
) : (Any?) -> Unit {

    /**
     * 方法调用方式，当对象作为方法时调用
     */
    override fun invoke(data: Any?) {
        // 更新用户头像url
        SpUserData.user_avatar_url = userInfo.avatar.orEmpty()
        // 更新用户昵称
        SpUserData.user_name = userInfo.nickName.orEmpty()
        // 更新用户手机号
        userInfo.phone?.let { SpUserData.user_phone = it }
        // 更新用户性别
        userInfo.sex?.let { SpUserData.user_sex = it }
        // 更新用户年龄
        userInfo.age?.let { SpUserData.user_age = it }
        // 更新用户身高
        userInfo.height?.let { SpUserData.user_height = it }
        // 更新用户体重
        userInfo.weight?.let { SpUserData.user_weight = it }

        // 通知观察者用户信息已更新
        viewModel.liveDataUserInfoUpdate.postValue(true)
        // 调用onSucceed回调函数
        onSucceed?.invoke()
    }
}
