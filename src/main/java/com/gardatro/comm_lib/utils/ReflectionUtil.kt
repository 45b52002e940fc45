/*
 * Reflection helpers that invoke a declared function by name or create a class instance by name.
 */
package com.gardatro.comm_lib.utils

import kotlin.reflect.full.declaredMemberFunctions

object ReflectionUtil {
    /**
     * 获取当前类所有方法。调用
     */
    fun <T : Any> callFunction(obj: T, name: String): Any? {
        // Inherited functions are not searched; the match is called with only the receiver, so it
        // must take no parameters.
        return obj::class.declaredMemberFunctions
            .find { it.name == name }
            ?.call(obj)
    }

    /**
     * 无参初始化
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <T> callClass(className: String): T? {
        return try {
            Class.forName(className).newInstance() as T
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            null
        }
    }
}
