/*
 * Loads a source into an ImageView with Glide, using either a GIF pipeline or a static one, and
 * starts or stops a GIF that is already shown. In the GIF path, a delayed task on the shared
 * handler calls isPlayGif once the resource is ready. A null errorResId or placeholderResId
 * becomes 0 in both paths.
 */
package com.gardatro.comm_lib.ext

import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.gardatro.comm_lib.GlideApp
import com.gardatro.comm_lib.action.HandlerAction

fun ImageView.loadImg(
    source: Any,
    @DrawableRes errorResId: Int? = null,
    @DrawableRes placeholderResId: Int? = null,
    isCircleCropTransform: Boolean? = null,
    isGif: Boolean? = null,
    isPlayGif: Boolean? = null
) {
    // Only an empty String is skipped; any other source goes to Glide.
    if (source == "")return
    val requests = GlideApp.with(this)
    if (isGif == true) {
        requests.asGif().load(source).listener(object : RequestListener<GifDrawable> {
            override fun onResourceReady(
                resource: GifDrawable?,
                model: Any?,
                target: Target<GifDrawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide's target set the drawable after this listener
                // returns, so the 100 ms post runs once the GifDrawable is in the view.
                HandlerAction.HANDLER.postDelayed({ this@loadImg.isPlayGif(isPlayGif) }, 100)
                return false
            }

            override fun onLoadFailed(
                e: GlideException?, model: Any?,
                target: Target<GifDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }).centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(errorResId ?: 0)
            .placeholder(placeholderResId ?: 0)
            .into(this)
    } else {
        // The static path applies a circle crop when isCircleCropTransform is true and a center
        // crop otherwise, including when it is null.
        requests
            .load(source)
            .error(errorResId ?: 0)
            .placeholder(placeholderResId ?: 0)
            .centerCrop()
            .apply(
                if (isCircleCropTransform == true)
                    RequestOptions.circleCropTransform() else RequestOptions.centerCropTransform()
            )
            .into(this)
    }
}

/**
 * Does nothing unless the current drawable is a GifDrawable; a null or false argument stops
 * playback.
 */
fun ImageView.isPlayGif(isStartPlayGif: Boolean? = null) {
    if (drawable is GifDrawable) {
        if (isStartPlayGif == true) (drawable as GifDrawable).start()
        else (drawable as GifDrawable).stop()
    }
}
