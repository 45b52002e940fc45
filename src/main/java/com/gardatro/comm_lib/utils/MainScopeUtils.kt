/*
 * Holds one lazily created MainScopeUtils instance, reachable only through the companion's
 * instance property.
 */
package com.gardatro.comm_lib.utils

class MainScopeUtils private constructor() {

    companion object {
        val instance: MainScopeUtils
            get() = Helper.instance
    }

    private object Helper {
        val instance = MainScopeUtils()
    }

}
