/*
 * Stand-in for the MultiLanguages library (com.hjq.language), which no reachable registry serves.
 * Written from the app's calls (App, BaseActivity, MultiLanguageActivity, ActivityExt,
 * BleOsUpdateActivity): the chosen language is kept in SharedPreferences and applied to contexts
 * through createConfigurationContext.
 */
package com.hjq.language

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

object MultiLanguages {
    private const val PREFS_NAME = "multi_languages"
    private const val KEY_LANGUAGE = "app_language"
    private var defaultLanguage: Locale? = null

    fun init(application: Application) {
        updateResources(application, getAppLanguage(application))
    }

    /** Returns the context with the app language in its configuration. */
    fun attach(context: Context?): Context? {
        if (context == null) return null
        val config = Configuration(context.resources.configuration)
        config.setLocale(getAppLanguage(context))
        return context.createConfigurationContext(config)
    }

    fun getSystemLanguage(context: Context): Locale = Resources.getSystem().configuration.locales[0]

    /** Same language and country. */
    fun equalsLanguage(locale1: Locale, locale2: Locale) =
        locale1.language == locale2.language && locale1.country == locale2.country

    /** The language used while none has been chosen, instead of the system's. */
    fun setDefaultLanguage(locale: Locale) {
        defaultLanguage = locale
    }

    fun getAppLanguage(context: Context): Locale {
        val tag = prefs(context).getString(KEY_LANGUAGE, null)
        return if (tag != null) Locale.forLanguageTag(tag) else defaultLanguage ?: getSystemLanguage(context)
    }

    /** Stores the language and applies it to the context and the application; true when it changed. */
    fun setAppLanguage(context: Context, locale: Locale): Boolean {
        val changed = getAppLanguage(context) != locale
        prefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply()
        updateResources(context, locale)
        updateResources(context.applicationContext, locale)
        return changed
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, locale: Locale) {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}

/**
 * The locales the app offers. Chinese and Japanese carry their country, so that a system set to
 * zh-CN or ja-JP matches them in equalsLanguage, which compares the country too.
 */
object LocaleContract {
    fun getChineseLocale(): Locale = Locale.CHINA

    fun getSimplifiedChineseLocale(): Locale = Locale.SIMPLIFIED_CHINESE

    fun getTaiWanLocale(): Locale = Locale.TAIWAN

    fun getEnglishLocale(): Locale = Locale.ENGLISH

    fun getJapaneseLocale(): Locale = Locale.JAPAN
}
