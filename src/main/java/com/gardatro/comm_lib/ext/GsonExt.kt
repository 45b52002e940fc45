/*
 * Converts between JSON and objects with a new Gson instance on every call.
 */
package com.gardatro.comm_lib.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> fromJson(json: String): T? {
    try {
        // The anonymous TypeToken keeps T's generic arguments, for example List<String>; any parse
        // error returns null.
        return Gson().fromJson(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        return null
    }
}

fun Any.toJson(): String {
    return Gson().toJson(this)
}
