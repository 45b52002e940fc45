/*
 * Keeps one MutableLiveData per string key, created on the first get or set, so callers that share
 * a key observe the same holder. The cast to T is unchecked, so reading a key as a different type
 * fails only where the value is used.
 */
package com.obverel.aiznz_new

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class AppViewModel(app: Application) : AndroidViewModel(app) {
    private val dataMap = mutableMapOf<String, MutableLiveData<Any>>()
    fun <T : Any> getData(key: String): MutableLiveData<T> {
        if (!dataMap.containsKey(key)) {
            dataMap[key] = MutableLiveData()
        }
        return dataMap[key] as MutableLiveData<T>
    }

    /**
     * Assigns through value, which LiveData allows only on the main thread.
     */
    fun <T> setData(key: String, value: T) {
        if (!dataMap.containsKey(key)) {
            dataMap[key] = MutableLiveData()
        }
        (dataMap[key] as MutableLiveData<T>).value = value
    }
}
