package com.gardatro.webviewlib

import android.app.Application

import com.gardatro.comm_lib.AppMediator

/**
 * Implements the mediator's init hooks; the web view needs no setup beyond initTbs.
 */
class App : AppMediator.AppInitial {

    override fun initOnCreate(app: Application) {
        initTbs()
    }

    fun initTbs() {
    }

    override fun initOnTerminate() {
    }

}
