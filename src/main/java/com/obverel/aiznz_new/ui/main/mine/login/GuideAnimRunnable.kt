/*
 * Drives the two-stage login guide by checking a playing GIF every 80 ms and reacting to its frame
 * position. Near the end of the first GIF it fades in a hint message and a button on the
 * LoginActivity binding. Tapping the button hides them and loads a second GIF into the same
 * ImageView, whose own poller waits for its last frame. At that point the guide is marked done in
 * SpGuideData and the login form slides up into view. Both pollers stop rescheduling once the GIF
 * stops running, which follows from the loop count of 1 set before polling starts.
 */
package com.obverel.aiznz_new.ui.main.mine.login

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isGone
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gardatro.comm_lib.GlideApp
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.cache.sp.SpGuideData

/**
 * Holds the first guide GIF and the activity whose binding it changes; LoginActivity posts an
 * instance once the GIF is ready, and it then keeps reposting itself.
 */
class GuideAnimRunnable(
    private val resource: GifDrawable,
    private val activity: LoginActivity
) : Runnable {
    /**
     * Each tick tests whether the GIF is within its last 8 frames: with frameCount 40 the reveal
     * fires once frameIndex reaches 32, and earlier ticks fall through to the reschedule at the
     * end.
     */
    override fun run() {
        // 接近最后几帧时显示引导提示和按钮
        if (resource.frameIndex >= (resource.frameCount - 8)) {
            activity.apply {
                // A gone button means the reveal has not happened yet; once the button is made
                // visible below, later ticks skip this block, so the fade-in and click listener
                // are set up only once per reveal.
                if (mBinding.tvGuideAnimBtn.isGone) {
                    // Drops this poller from the app handler before the reveal; the reschedule at
                    // the bottom still runs while the GIF is playing.
                    App.app.handler.removeCallbacks(this@GuideAnimRunnable)

                    mBinding.tvGuideAnimMsg
                        .apply {
                            // Made visible first so the alpha animation up to 1 can actually be
                            // seen.
                            visibility = View.VISIBLE
                            animate()
                                .alpha(1f)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .setDuration(500)
                                .start()
                        }

                    mBinding.tvGuideAnimBtn
                        .apply {
                            visibility = View.VISIBLE
                            animate()
                                .alpha(1f)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .setDuration(500)
                                .start()

                            // Tapping the button ends stage one: both guide controls are hidden
                            // and the second GIF replaces the first in the same ImageView.
                            setOnClickListener {
                                mBinding.tvGuideAnimMsg
                                    .apply {
                                        // Visibility becomes GONE immediately; the alpha animation
                                        // leaves alpha at 0, so a later reveal fades in from 0 to
                                        // 1.
                                        visibility = View.GONE
                                        animate()
                                            .alpha(0f)
                                            .setInterpolator(AccelerateDecelerateInterpolator())
                                            .setDuration(500)
                                            .start()
                                    }

                                mBinding.tvGuideAnimBtn
                                    .apply {
                                        visibility = View.GONE
                                        animate()
                                            .alpha(0f)
                                            .setInterpolator(AccelerateDecelerateInterpolator())
                                            .setDuration(500)
                                            .start()
                                    }

                                GlideApp.with(mBinding.ivGuideAnim)
                                    .asGif()
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .load(R.mipmap.gif_login_guide_2)
                                    .listener(
                                        object : RequestListener<GifDrawable> {
                                            override fun onLoadFailed(
                                                e: GlideException?,
                                                model: Any?,
                                                target: Target<GifDrawable>?,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                // Returning false leaves the failure to Glide's
                                                // normal handling; no poller is posted, so the login
                                                // form stays hidden.
                                                return false
                                            }

                                            override fun onResourceReady(
                                                resource: GifDrawable?,
                                                model: Any?,
                                                target: Target<GifDrawable>?,
                                                dataSource: DataSource?,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                // Without a drawable there are no frames to poll, so
                                                // the request is simply left to Glide.
                                                if (resource == null) {
                                                    return false
                                                }
                                                // One loop only, so isRunning turns false after a
                                                // single play and the poller below stops
                                                // rescheduling.
                                                resource.setLoopCount(1)

                                                val runnable = object : Runnable {
                                                    // Waits for the final frame: with frameCount 30 that
                                                    // is frameIndex 29, and every earlier frame just
                                                    // reschedules.
                                                    override fun run() {
                                                        // 判断是否最后一帧到了
                                                        if (resource.frameIndex + 1 == resource.frameCount) {
                                                            App.app.handler.removeCallbacks(this)
                                                            // Persisting the flag makes initView skip the guide
                                                            // on later launches and show the login form
                                                            // directly.
                                                            SpGuideData.guide_Login = true

                                                            mBinding.apply {
                                                                title.visibility = View.VISIBLE
                                                                tvLoginTitle1.visibility = View.VISIBLE
                                                                tvLoginTitle2.visibility = View.VISIBLE
                                                                // INVISIBLE rather than GONE keeps the container in
                                                                // layout, so it gets a measured height, which the
                                                                // posted block uses as its slide offset.
                                                                llLoginContext.visibility = View.INVISIBLE

                                                                // 为了能够耐心等待到布局的绘制结束后获取布局高度
                                                                llLoginContext.post {
                                                                    // GuideB 从下往上翻动
                                                                    llLoginContext.translationY =
                                                                        mBinding.llLoginContext.height.toFloat()
                                                                    // Starts one full height below its place and fully
                                                                    // transparent: a 600 px tall container, for example,
                                                                    // slides up 600 px to translationY 0 while fading in
                                                                    // over 500 ms.
                                                                    llLoginContext.alpha = 0f
                                                                    llLoginContext.animate()
                                                                        .translationY(0f)
                                                                        .alpha(1f)
                                                                        .setInterpolator(
                                                                            AccelerateDecelerateInterpolator()
                                                                        )
                                                                        .withStartAction {
                                                                            // Visibility is restored only as the animation
                                                                            // starts, so the container is not drawn at its final
                                                                            // position first.
                                                                            llLoginContext.visibility = View.VISIBLE
                                                                        }
                                                                        .setDuration(500)
                                                                        .start()
                                                                }
                                                            }
                                                        }

                                                        // 再次发送避免中途中断
                                                        if (resource.isRunning) {
                                                            activity.postDelayed(this, 80)
                                                        }
                                                    }
                                                }

                                                // Polling starts 80 ms later; returning false lets
                                                // Glide put the drawable into the ImageView itself.
                                                App.app.handler.postDelayed(runnable, 80)
                                                return false
                                            }

                                        }
                                    )
                                    .into(mBinding.ivGuideAnim)
                            }
                        }
                }
            }
        }

        // 再次发送避免中途中断
        if (resource.isRunning) {
            // Keeps polling every 80 ms only while the GIF plays; once the single loop ends,
            // nothing reschedules this runnable.
            activity.postDelayed(this, 80)
        }
    }
}
