/*
 * Module startup hook that initializes utilcode with the Application; termination does nothing.
 */
package com.gardatro.popup_lib

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.gardatro.comm_lib.AppMediator

class App: AppMediator.AppInitial {
    override fun initOnCreate(app: Application) {
        Utils.init(app)
    }

    override fun initOnTerminate() {

    }
}
