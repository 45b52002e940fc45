/*
 * Plays raw-resource audio through one shared MediaPlayer that is created once in init.
 * playResFile stops and resets the player, loads the resource, and prepares it asynchronously. It
 * then starts playback once preparation finishes. xcPlayResFile wraps this in a suspending call
 * that resumes with true when playback completes. Each new playback replaces whatever was playing
 * before.
 */
package com.obverel.aiznz_new.helper

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import com.gardatro.comm_lib.utils.PrintUtils
import com.obverel.aiznz_new.App
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 播放语言帮助类
 */
object MediaPlayerHelper {

    /**
     * This single instance is reused by every call.
     */
    var mediaPlayer: MediaPlayer

    init {
        mediaPlayer = MediaPlayer().apply {
            setVolume(1F, 1F)
            isLooping = false
        }
    }

    /**
     * The isActive guard avoids resuming a continuation that was cancelled or already resumed.
     */
    suspend fun xcPlayResFile(rawId: Int) = suspendCancellableCoroutine<Boolean> { continuation ->
        playResFile(rawId) {
            if (continuation.isActive) {
                continuation.resume(true)
            } else {
                PrintUtils.p("协程已经被恢复，请勿重复恢复", "Job has already done")
            }
        }
    }

    /**
     * 播放资源目录下的音频文件
     */
    fun playResFile(rawId: Int, onCompletion: (() -> Unit)? = null) {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            // reset returns the player to the idle state, which setDataSource requires before it
            // can be called again.
            mediaPlayer.reset()

            val afd: AssetFileDescriptor = App.app.resources.openRawResourceFd(rawId)
            // The player keeps its own copy of the descriptor, so it is closed as soon as
            // setDataSource returns or throws.
            afd.use { mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            // prepareAsync returns at once, and playback starts in the prepared listener.
            mediaPlayer.prepareAsync()

            mediaPlayer.setOnPreparedListener {
                mediaPlayer.start()
                // Each playback replaces the completion listener, so only the latest caller's
                // onCompletion runs.
                mediaPlayer.setOnCompletionListener {
                    onCompletion?.invoke()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
