/*
 * Shows the phone-number login screen and, on first use, hides it behind an animated guide.
 * initView inflates the binding and wires the clicks. It then either plays the first guide GIF,
 * handing it to GuideAnimRunnable, which later reveals the form, or shows the form directly when
 * SpGuideData records that the guide was finished. A local agreement flag, toggled by the checkbox
 * icon, gates both SMS-code login and guest login. onResume refreshes the icon, hint, country code
 * and guest-login visibility each time the screen comes back.
 */
package com.obverel.aiznz_new.ui.main.mine.login

import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gardatro.comm_lib.GlideApp
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.cache.sp.SpGuideData
import com.obverel.aiznz_new.cache.sp.SpTagData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.cache.sp.SpVisitorData
import com.obverel.aiznz_new.databinding.ActivityLoginBinding
import com.obverel.aiznz_new.ext.appUserAgreementSpan
import com.obverel.aiznz_new.ext.startToActivityAndClearTop
import com.obverel.aiznz_new.ext.toast
import com.obverel.aiznz_new.ui.main.MainActivity
import com.obverel.aiznz_new.ui.main.mine.device_list.DeviceLIstActivity
import com.obverel.aiznz_new.ui.main.mine.login.psw_login.PasswordLoginActivity
import com.obverel.aiznz_new.utils.AppCheckEtInfo

class LoginActivity : BaseActivity() {

    /**
     * Not persisted: each new instance starts unagreed, and onResume redraws the icon from this
     * flag.
     */
    private var isAgreePrivate = false

    /**
     * Internal so GuideAnimRunnable, in the same module, can reach the guide views; it is assigned
     * in initView, which must run before any access.
     */
    internal lateinit var mBinding: ActivityLoginBinding


    private val mViewModel by viewModels<LoginViewModel>()


    override fun initView() {
        setStatus(true)
        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initClick()

        // Until the guide is finished, the title and login form start GONE and only the GIF area
        // is shown.
        if (!SpGuideData.guide_Login) {
            mBinding.title.visibility = View.GONE
            mBinding.tvLoginTitle1.visibility = View.GONE
            mBinding.tvLoginTitle2.visibility = View.GONE
            mBinding.llLoginContext.visibility = View.GONE

            GlideApp.with(mBinding.ivGuideAnim)
                .asGif()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(R.mipmap.gif_login_guide_1)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource == null) {
                            return false
                        }
                        // A single loop lets GuideAnimRunnable stop polling once the GIF ends.
                        resource.setLoopCount(1)

                        val runnable = GuideAnimRunnable(resource, this@LoginActivity)

                        // Polling starts 80 ms later; returning false lets Glide place the
                        // drawable into the ImageView.
                        App.app.handler.postDelayed(runnable, 80)
                        return false
                    }
                })
                .into(mBinding.ivGuideAnim)

        } else {
            mBinding.title.visibility = View.VISIBLE
            mBinding.tvLoginTitle1.visibility = View.VISIBLE
            mBinding.tvLoginTitle2.visibility = View.VISIBLE
            mBinding.llLoginContext.visibility = View.VISIBLE
            // The guide controls are hidden explicitly because the guide is not played on this
            // path.
            mBinding.tvGuideAnimMsg.visibility = View.GONE
            mBinding.tvGuideAnimBtn.visibility = View.GONE
        }
    }

    private fun initClick() {
        mBinding.back.setOnClickListener {
            finish()
        }

        mBinding.apply {
            btnGetSmsCode.setOnClickListener {
                // Nothing happens when the checker returns null or an empty string.
                val phone = AppCheckEtInfo.checkPhone(myPhone.editText())
                if (!phone.isNullOrEmpty()) {
                    // The phone is saved before the agreement check, so it is kept even when the
                    // toast asks the user to agree first.
                    SpUserData.user_phone = phone
                    if (!isAgreePrivate) {
                        toast(
                            resources.getString(R.string.str_login_agree_private_user)
                        )
                    } else {
                        App.app.appViewModel.apply {
                            setData(SmsCodeLoginActivity.APP_LIVE_DATA_TAG_SMSCODE_LOGIN, SmsCodeLoginActivity.GO_TAG_SMSCODE_LOGIN)
                        }
                        SmsCodeLoginActivity.go()
                    }
                }
            }

            tvPswLogin.setOnClickListener {
                PasswordLoginActivity.go()
            }

            ivUserIsokPrivate.setOnClickListener {
                isAgreePrivate = !isAgreePrivate
                refreshPrivateAgreementIcon()
            }

            tvGuestLogin.setOnClickListener {
                if (!isAgreePrivate) {
                    toast(
                        resources.getString(R.string.str_login_agree_private_user)
                    )
                } else {
                    // On success this records the login time, switches to visitor mode and clears
                    // the first-visit flag, which hides the guest button on later resumes.
                    mViewModel.guestLogin {
                        SpTagData.guestLoginTime = TimeUtils.getNowMills()
                        SpVisitorData.isVisitorLoginMode = true
                        SpVisitorData.isVisitorLoginFirst = false
                        startToActivityAndClearTop(MainActivity::class.java)
                        // If the guide was never finished, go_DeviceList is set and the device
                        // list is opened as well as MainActivity.
                        if (!SpGuideData.guide_Login) {
                            SpGuideData.go_DeviceList = true
                            DeviceLIstActivity.go()
                        }
                    }
                }
            }

        }
    }

    /**
     * Maps the agreement flag to the selected or unselected icon.
     */
    private fun refreshPrivateAgreementIcon() {
        mBinding.apply {
            ivUserIsokPrivate.setImageResource(
                if (isAgreePrivate)
                    R.mipmap.ic_user_agreement_selected
                else
                    R.mipmap.ic_user_agreement_select
            )
        }
    }

    override fun onResume() {
        super.onResume()

        refreshPrivateAgreementIcon()
        mBinding.tvAgreement.appUserAgreementSpan()
        mBinding.myPhone.editText()
            .setHint(resources.getString(R.string.str_login_et_phone_hint))
        mBinding.myPhone.tvCountryCode()
            .setText("+${SpUserData.user_phone_country_code}")

        // Guest login is offered only when no one is logged in and the first-visit flag is still
        // true; a successful guest login clears that flag.
        mBinding.tvGuestLogin.setVisibility(
            if (!isLogin() && SpVisitorData.isVisitorLoginFirst) View.VISIBLE else View.GONE
        )
    }

    companion object {
        /**
         * Starts this screen with no extras.
         */
        fun go() {
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
    }
}
