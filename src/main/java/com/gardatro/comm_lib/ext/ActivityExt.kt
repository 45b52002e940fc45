/*
 * Adds a toast shortcut on Activity that ignores its receiver and delegates to ToastUtils.
 */
package com.gardatro.comm_lib.ext

import android.app.Activity

import com.gardatro.comm_lib.utils.ToastUtils

fun Activity.toast(msg: String?) {
    ToastUtils.toast(msg)
}
