package com.gardatro.comm_lib

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry to Glide for the modules' image loading.
 */
object GlideApp {
    fun with(view: View): RequestManager = Glide.with(view)
}
