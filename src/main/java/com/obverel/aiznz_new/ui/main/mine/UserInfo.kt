/*
 * Holds a user's profile, token included. Every field is nullable and defaults to null, so an
 * instance can be built from any subset. Only age, avatar, nickName, sex, height and weight can be
 * reassigned.
 */
package com.obverel.aiznz_new.ui.main.mine

data class UserInfo(
    val token: String? = null,
    var age: Int? = null,
    var avatar: String? = null,
    val birthYear: Int? = null,
    val createTime: String? = null,
    val email: String? = null,
    var nickName: String? = null,
    val phone: String? = null,
    var sex: Int? = null,
    val sleepGoal: String? = null,
    val updateTime: String? = null,
    val uuid: String? = null,
    var height: Float? = null,
    var weight: Float? = null,
    val province: String? = null,
    val city: String? = null,
    val cvState: Int? = null,
    val sleepState: Int? = null,
    val infoComplete: Int? = null,
    val demand: Int? = null,
    val hasPwd: Int? = null
) {

}
