/*
 * Helpers for activities and app-wide settings: a back handler that exits on a second press,
 * activity launch shortcuts, package info and toast wrappers, mipmap lookup by name, and language
 * codes. currentLanguageLetter picks the code from the app language and the China-channel flag.
 * h5PagePath and guideImgPath reuse it and map the Taiwan code to zh or en.
 */
package com.obverel.aiznz_new.ext

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.KeyEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.gardatro.comm_lib.ext.toast
import com.gardatro.comm_lib.utils.ToastUtils
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R

/**
 * Top-level, so one timestamp is shared by every activity that calls doubleClickExit.
 */
private var firstTime: Long = 0

fun Activity.doubleClickExit(keyCode: Int, event: KeyEvent?): Boolean {
    return if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
        val secondTime = System.currentTimeMillis()
        // A press more than 2000 ms after the last one shows the toast and returns true, which
        // consumes the key. For example, presses at 10000 and 11500 ms finish the activity, and
        // returning false leaves the event to default handling.
        if (secondTime - firstTime > 2000) {
            //当firstTime==0的时候，if语句不成立
            toast(resources.getString(R.string.str_again_exit_app))
            firstTime = secondTime //更新firstTime
            true
        } else { //两次按键小于2秒时，退出应用
            finish()
            false
        }
    }
    else{
        false
    }
}


fun Activity.startToActivityAndClearTop(clazz: Class<out Activity>){
    // Starts from the top activity rather than the receiver. CLEAR_TOP with SINGLE_TOP reuses an
    // existing instance and finishes the activities above it.
    val intent = Intent(ActivityUtils.getTopActivity(), clazz)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    ActivityUtils.startActivity(intent)
}

fun Activity.startToActivity(clazz: Class<out Activity>){
    ActivityUtils.startActivity(clazz)
}

fun Activity.installOrUpdateTime(): PackageInfo {
    return App.app.packageManager.getPackageInfo(AppUtils.getAppPackageName(), 0)
}

fun Activity.toast(msg: String){
    ToastUtils.toast(msg)
}

fun imgResIdMipmap(name: String): Int {
    // getIdentifier returns 0 when no mipmap of that name exists.
    return App.app.resources.getIdentifier(name, "mipmap", App.app.packageName)
}

fun currentLanguageLetter(): String{
    // Order matters: Japanese, Chinese and Taiwan are checked first. Any other language then gives
    // "en", except on the China channel, where it falls back to "zh".
    return when {
        MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(App.app), LocaleContract.getJapaneseLocale()) -> {
            "ja"
        }
        MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(App.app),
            LocaleContract.getChineseLocale()) -> chineseLetter
        MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(App.app),
            LocaleContract.getTaiWanLocale()) -> chineseTWLetter
        MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(App.app), LocaleContract.getEnglishLocale()) || !App.app.isChinaChannel() -> {
            englishLetter
        }else -> chineseLetter
    }
}

fun h5PagePath(): String{
    // The Taiwan code has no pages of its own here, so it becomes "zh" on the China channel and
    // "en" elsewhere.
    return if(currentLanguageLetter() == chineseTWLetter){
        if(App.app.isChinaChannel()) chineseLetter else englishLetter
    }else{
        currentLanguageLetter()
    }
}

fun guideImgPath(): String{
    // Uses the same Taiwan mapping as h5PagePath.
    return if(currentLanguageLetter() == chineseTWLetter){
        if(App.app.isChinaChannel()) chineseLetter else englishLetter
    }else{
        currentLanguageLetter()
    }
}

private val englishLetter = "en"

private val chineseLetter = "zh"

private val chineseTWLetter = "zh-rTW"
