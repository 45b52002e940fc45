/*
 * Provides one shared Handler whose looper belongs to a background HandlerThread, created on first
 * request.
 */
package com.obverel.aiznz_new

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 * 低功耗蓝牙handler，运行在子线程，避免影响ui线程
 */
class BleHandler(looper: Looper) : Handler(looper) {
    companion object {

        private lateinit var sHandler: BleHandler

        // 获取BleHandler实例
        fun of(): BleHandler {
            // The class lock stops concurrent first calls from starting two threads; later calls
            // return the same instance.
            synchronized(BleHandler::class.java) {
                if (!::sHandler.isInitialized) {
                    val ht = HandlerThread("handler thread")
                    ht.start()
                    sHandler = BleHandler(ht.looper)
                }

                return sHandler
            }
        }
    }
}
