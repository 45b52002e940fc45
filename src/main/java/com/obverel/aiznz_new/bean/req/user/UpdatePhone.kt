package com.obverel.aiznz_new.bean.req.user

/**
 * 修改手机号请求
 */
data class UpdatePhone(val code: String, val phone: String)
