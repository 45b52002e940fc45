/*
 * Gets ViewModels from the application's store rather than the caller's, so every fragment and
 * activity asking for the same class shares one instance.
 */
package com.obverel.aiznz_new.ext

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The cast throws ClassCastException unless the Application implements ViewModelStoreOwner.
 */
inline fun <reified T : ViewModel> Fragment.appViewModel(application: Application): T {
    return ViewModelProvider(
        application as ViewModelStoreOwner,
        ViewModelProvider.AndroidViewModelFactory(application)
    ).get(T::class.java)
}

inline fun <reified T : ViewModel> AppCompatActivity.appViewModel(application: Application): T {
    return ViewModelProvider(
        application as ViewModelStoreOwner,
        ViewModelProvider.AndroidViewModelFactory(application)
    ).get(T::class.java)
}
