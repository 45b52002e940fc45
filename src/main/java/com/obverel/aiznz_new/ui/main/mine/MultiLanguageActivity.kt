/*
 * Language picker offering four locales. It reads the current app language to tick the matching
 * row, and tapping a row switches the app locale. On a real change it finishes every open activity
 * and starts MainActivity, so all screens come back in the new language. Tapping the language that
 * is already active does nothing.
 */
package com.obverel.aiznz_new.ui.main.mine

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.databinding.ActivityMultiLanguageBinding
import com.obverel.aiznz_new.ext.startToActivity
import com.obverel.aiznz_new.ui.main.MainActivity
import java.util.Locale

class MultiLanguageActivity : BaseActivity() {
    /**
     * Lazy, so the layout is inflated on first use, which is the setContentView call in initView.
     */
    private val mBinding by lazy { ActivityMultiLanguageBinding.inflate(layoutInflater) }

    override fun initView() {
        setStatus()
        setContentView(mBinding.root)
        refreshSelected()
        initClick()
    }

    // 中文      简体中文
    // 中文繁体   繁体中文
    // 英语      英语
    // 日语      日本话
    private fun initClick() {
        mBinding.back.setOnClickListener { finish() }
        mBinding.llChinese.setOnClickListener {
            updateAppLanguage(LocaleContract.getSimplifiedChineseLocale())
        }
        mBinding.llChineseTw.setOnClickListener {
            updateAppLanguage(LocaleContract.getTaiWanLocale())
        }
        mBinding.llEnglish.setOnClickListener {
            updateAppLanguage(LocaleContract.getEnglishLocale())
        }
        mBinding.llJa.setOnClickListener {
            updateAppLanguage(LocaleContract.getJapaneseLocale())
        }
    }

    private fun updateAppLanguage(newLocale: Locale) {
        val oldLocale = MultiLanguages.getAppLanguage(this)
        // If the new locale equals the current one, nothing is saved and nothing restarts.
        if (oldLocale != newLocale) {
            // 如果新旧语种不一致，需要重新启动首页
            if (MultiLanguages.setAppLanguage(this, newLocale)) {
                ActivityUtils.finishAllActivities()
                startToActivity(MainActivity::class.java)
            }
        }
    }

    private fun refreshSelected() {
        // INVISIBLE rather than GONE keeps each row's layout the same whether it is ticked or not.
        // With four different locales at most one tick shows, and none shows if the app language
        // is some other locale.
        mBinding.ivChineseSelected.visibility =
            if (MultiLanguages.getAppLanguage(this) == LocaleContract.getSimplifiedChineseLocale()) View.VISIBLE else View.INVISIBLE
        mBinding.ivChineseTwSelected.visibility =
            if (MultiLanguages.getAppLanguage(this) == LocaleContract.getTaiWanLocale()) View.VISIBLE else View.INVISIBLE
        mBinding.ivEnglishSelected.visibility =
            if (MultiLanguages.getAppLanguage(this) == LocaleContract.getEnglishLocale()) View.VISIBLE else View.INVISIBLE
        mBinding.ivJaSelected.visibility =
            if (MultiLanguages.getAppLanguage(this) == LocaleContract.getJapaneseLocale()) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        fun go() {
            ActivityUtils.startActivity(MultiLanguageActivity::class.java)
        }
    }
}
