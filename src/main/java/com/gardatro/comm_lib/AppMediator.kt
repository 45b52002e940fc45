package com.gardatro.comm_lib

import android.app.Application
import com.gardatro.comm_lib.utils.ReflectionUtil

/**
 * Hands the application's start and end to each module's App class, found by name so that the
 * app needs no compile-time link to every module.
 */
class AppMediator private constructor() {

    interface AppInitial {
        fun initOnCreate(app: Application)

        fun initOnTerminate()
    }

    private val modules: List<AppInitial> by lazy {
        MODULE_APPS.mapNotNull { ReflectionUtil.callClass<AppInitial>(it) }
    }

    fun initOnCreate(app: Application) {
        modules.forEach { it.initOnCreate(app) }
    }

    fun initOnTerminate() {
        modules.forEach { it.initOnTerminate() }
    }

    companion object {
        private val MODULE_APPS = arrayOf(
            "com.gardatro.comm_lib.App",
            "com.gardatro.permission_lib.App",
            "com.gardatro.popup_lib.App",
            "com.gardatro.webviewlib.App",
        )

        private val INSTANCE by lazy { AppMediator() }

        fun getInstance(): AppMediator = INSTANCE
    }
}
