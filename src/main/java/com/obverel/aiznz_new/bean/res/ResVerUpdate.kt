/*
 * Carries app version update details, including the download link and whether updating is forced.
 */
package com.obverel.aiznz_new.bean.res

data class ResVerUpdate(
    val name: String,
    val number: Int,
    val forceUpdate: Boolean,
    val downloadLink: String,
    val description: String,
    val code: String,
    val betaVersion: Boolean,
    val appName: String
)
