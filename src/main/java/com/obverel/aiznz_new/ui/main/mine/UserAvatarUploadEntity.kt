/*
 * Immutable record of one uploaded file: name, MIME type, size, source and URL.
 */
package com.obverel.aiznz_new.ui.main.mine

data class UserAvatarUploadEntity(
    val createTime: String,
    val mime: String,
    val name: String,
    val size: Int,
    val source: String,
    val url: String
)
