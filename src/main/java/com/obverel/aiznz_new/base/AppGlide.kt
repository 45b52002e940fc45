package com.obverel.aiznz_new.base

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * @Description   : Glide 配置
 */
@GlideModule(glideName = "Glide")
class AppGlide : AppGlideModule()
