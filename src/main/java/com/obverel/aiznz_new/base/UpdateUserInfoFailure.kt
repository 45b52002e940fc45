package com.obverel.aiznz_new.base

/**
 * 更新用户信息失败时调用的回调
 * @param viewModel 基础视图模型
 */
class UpdateUserInfoFailure(
    private val viewModel: BaseViewModel
) : (Int, String?) -> Unit {

    /**
     * @param code 错误码
     * @param message 错误信息
     */
    override fun invoke(code: Int, message: String?) {
        // 更新用户信息状态为false
        viewModel.liveDataUserInfoUpdate.postValue(false)
    }
}
