package com.obverel.aiznz_new.bean.res.towing

/** 是否 通知*/
data class IsShowDeviceInit(
    val notify: Boolean,
)
