/*
 * Plays short sounds through one SoundPool, keyed by names the caller chooses. Each load call
 * spends one unit of the constructor's maxStream budget, stores the sound ID that SoundPool
 * returns under its name, and returns the helper so calls can be chained; play looks that ID up
 * again. loadDefault asks RingtoneManager for the default URI of the type set by setRingtoneType,
 * turns it into a file path with uri2Path, and registers it as "default". So setRingtoneType must
 * come before loadDefault, and loadDefault before playDefault. release frees the pool, after which
 * it can no longer play.
 */
package com.obverel.aiznz_new.helper

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.media.SoundPool
import android.net.Uri
import android.provider.MediaStore

import androidx.annotation.IntDef
import androidx.annotation.RawRes

import com.blankj.utilcode.util.LogUtils

import java.util.HashMap

@Suppress("UNUSED_VALUE")
@SuppressLint("Range")
class SoundPoolHelper @JvmOverloads constructor(private var maxStream: Int =1, streamType: Int = AudioManager.STREAM_MUSIC) {

    /**
     * maxStream still holds the full constructor value here, so it also caps how many streams play
     * at once.
     */
    private val soundPool: SoundPool = SoundPool(maxStream, streamType, 1)

    /**
     * Maps a name to its SoundPool sound ID; loading a repeated name replaces the earlier ID.
     */
    private val ringtoneIds: MutableMap<String, Int> = HashMap()
    /**
     * Only getSystemDefaultRingtoneUri reads this, so changing it only affects later loadDefault
     * calls.
     */
    @RING_TYPE
    private var nowRingtoneType = RING_TYPE_ALARM

    /**
     * Both annotations are source-retained and only let lint check int arguments: TYPE lists
     * stream types and RING_TYPE lists ringtone types.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TYPE_RING, TYPE_ALARM, TYPE_MUSIC)
    annotation class TYPE

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(RING_TYPE_RING, RING_TYPE_ALARM, RING_TYPE_MUSIC)
    annotation class RING_TYPE

    fun setRingtoneType(@RING_TYPE ringtoneType: Int): SoundPoolHelper {
        nowRingtoneType = ringtoneType
        return this
    }

    fun load(context: Context?, ringtoneName: String, @RawRes resId: Int): SoundPoolHelper {
        // maxStream doubles as the number of loads left. With the default of 1, the first load on
        // either overload registers a sound, and every later load returns without doing anything.
        if (maxStream == 0) {
            return this
        } else {
            maxStream--
        }
        ringtoneIds[ringtoneName] = soundPool.load(context, resId, 1)
        return this
    }

    fun loadDefault(context: Context): SoundPoolHelper {
        val defaultRingtoneUri = getSystemDefaultRingtoneUri(context)
        if(defaultRingtoneUri == null){
            LogUtils.e("文件为空")
            return this
        }else{
            load(context, "default", uri2Path(context, defaultRingtoneUri)!!)
            return this
        }
    }

    fun load(context: Context?, ringtoneName: String, ringtonePath: String): SoundPoolHelper {
        if (maxStream == 0) {
            return this
        } else {
            maxStream--
        }
        ringtoneIds[ringtoneName] = soundPool.load(ringtonePath, 1)
        return this
    }

    fun play( ringtoneName: String, isLoop: Boolean) {
        if (ringtoneIds.containsKey(ringtoneName)) {

            // A loop value of -1 repeats until stopped and 0 plays once. Both volumes, the
            // priority and the rate are fixed at 1, and names that were never loaded are ignored.
            soundPool.play(ringtoneIds[ringtoneName]!!, 1f, 1f, 1, if(isLoop) -1 else 0, 1f)
        }
    }


    fun playDefault(){
        play("default",false)
    }

    fun release() {
        soundPool.release()
    }

    companion object{

        const val TYPE_RING = AudioManager.STREAM_RING
        const val TYPE_ALARM = AudioManager.STREAM_ALARM
        const val TYPE_MUSIC = AudioManager.STREAM_MUSIC

        const val RING_TYPE_RING = RingtoneManager.TYPE_RINGTONE
        /**
         * These are RingtoneManager's type flags, not the stream types above.
         */
        const val RING_TYPE_ALARM = RingtoneManager.TYPE_ALARM
        const val RING_TYPE_MUSIC = 4

        /**
         * 路径转换
         */
        @SuppressLint("Recycle")
        fun uri2Path(context: Context, uri: Uri?): String? {
               if (uri == null) {
                    return null
               }
               val scheme = uri.scheme
               return if (scheme == null) uri.path else if (ContentResolver.SCHEME_FILE == scheme) {
                    uri.path
               } else if (ContentResolver.SCHEME_CONTENT == scheme) {
                    val cursor =
                        context.contentResolver.query(
                            uri,
                            arrayOf(MediaStore.Images.ImageColumns.DATA),
                            null,
                            null,
                            null
                        )
                    if (cursor != null) {
                         var data: String? = null
                         // Only the first row is read; no rows, or no DATA column, leaves data
                         // null.
                         if (cursor.moveToFirst()) {
                              val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                              if (index > -1) {
                                   data = cursor.getString(index)
                              }
                         }
                         cursor.close()
                         return data
                    }
                    null
               } else {
                    null
               }
       }

    }

    private fun getSystemDefaultRingtoneUri(context: Context): Uri? {
        var uri: Uri? = null
        // Any exception from RingtoneManager is swallowed and becomes a null URI, which
        // loadDefault logs and then skips.
        try {
            uri = RingtoneManager.getActualDefaultRingtoneUri(
                context,
                nowRingtoneType
            )
        } catch (ignored: Exception) {
        }
        return uri
    }
}
