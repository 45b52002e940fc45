package com.gardatro.comm_lib

import android.app.Application

/**
 * The common module's start: keeps the application for the module's helpers.
 */
class App : AppMediator.AppInitial {
    override fun initOnCreate(app: Application) {
        App.app = app
    }

    override fun initOnTerminate() {
    }

    companion object {
        lateinit var app: Application
    }
}
