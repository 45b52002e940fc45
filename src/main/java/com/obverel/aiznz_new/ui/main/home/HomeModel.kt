package com.obverel.aiznz_new.ui.main.home

import com.obverel.aiznz_new.base.BaseViewModel

/**
 * 主页Model
 */
class HomeModel : BaseViewModel()
