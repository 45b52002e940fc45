package com.obverel.aiznz_new.ui.main.mine

//推荐的颈椎枕挡位
data class ResRecommendPillowHeightGears(
    val gearPh: Int,
    val gearSleep: Int,
    val gearTraction: Int
)
