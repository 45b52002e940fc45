/*
 * Implements the AppMediator lifecycle hooks with empty bodies, so create, terminate and initTbs
 * do nothing here.
 */
package com.gardatro.webviewlib

import android.app.Application

import com.gardatro.comm_lib.AppMediator

class App : AppMediator.AppInitial {

    override fun initOnCreate(app: Application) {
    }

    fun initTbs() {
    }

    override fun initOnTerminate() {
    }

}
