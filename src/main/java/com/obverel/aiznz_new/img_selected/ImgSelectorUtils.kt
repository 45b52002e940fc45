/*
 * Opens PictureSelector on whichever activity is on top, either as an image-only gallery with
 * injected layouts and a Glide-backed engine or straight into the camera. Both paths share the
 * listener built by result, which turns the first picked item into a File made from its realPath.
 */
package com.obverel.aiznz_new.img_selected

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.gardatro.comm_lib.ext.loadImg
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.InjectResourceSource
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.obverel.aiznz_new.R
import java.io.File

/**
 * 头像选择: one image from the album or the camera (PictureSelector on the top activity), handed
 * back as a File; a cancel calls nothing.
 */
object ImgSelectorUtils {

    /**
     * Single selection with the camera tile hidden, so this path yields at most one image from the
     * album.
     */
    fun selectorHeadImg(callback: (File) -> Unit) {
        PictureSelector.create(ActivityUtils.getTopActivity())
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(false)
            .setInjectLayoutResourceListener { _, resourceSource ->
                when (resourceSource) {
                    // Only the selector screen, the preview screen and the album folder row get
                    // custom layouts; every other resource source falls through to
                    // DEFAULT_LAYOUT_RESOURCE.
                    InjectResourceSource.MAIN_SELECTOR_LAYOUT_RESOURCE -> R.layout.ps_custom_fragment_selector
                    InjectResourceSource.PREVIEW_LAYOUT_RESOURCE -> R.layout.ps_custom_fragment_preview
                    InjectResourceSource.ALBUM_ITEM_LAYOUT_RESOURCE -> R.layout.ps_custom_album_folder_item
                    else -> InjectResourceSource.DEFAULT_LAYOUT_RESOURCE
                }
            }
            .forResult(result(callback))
    }

    /**
     * The camera path sets no image engine and no layouts, but it shares the same result listener.
     */
    fun cameraHeadImg(callback: (File) -> Unit) {
        PictureSelector.create(ActivityUtils.getTopActivity())
            .openCamera(SelectMimeType.ofImage())
            .forResult(result(callback))
    }

    private fun result(callback: (File) -> Unit) = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // An empty list calls nothing, and when more than one item arrives only the first is
            // used.
            result.firstOrNull()?.let { callback(File(it.realPath)) }
        }

        override fun onCancel() {}
    }

    /** 相册列表用 Glide 加载图片 */
    private object GlideEngine : ImageEngine {
        /**
         * Every load goes through loadImg with the url alone, so the maxWidth and maxHeight hints
         * of the second overload are not passed on.
         */
        override fun loadImage(context: Context, url: String, imageView: ImageView) = imageView.loadImg(url)

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) =
            imageView.loadImg(url)

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = imageView.loadImg(url)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) = imageView.loadImg(url)

        override fun pauseRequests(context: Context) = Glide.with(context).pauseRequests()

        override fun resumeRequests(context: Context) = Glide.with(context).resumeRequests()
    }
}
