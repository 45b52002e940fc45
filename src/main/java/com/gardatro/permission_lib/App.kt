/*
 * Module startup hook for AppMediator whose create and terminate callbacks do nothing.
 */
package com.gardatro.permission_lib

import android.app.Application
import com.gardatro.comm_lib.AppMediator

class App: AppMediator.AppInitial {
    override fun initOnCreate(app: Application) {
    }

    override fun initOnTerminate() {
    }
}
