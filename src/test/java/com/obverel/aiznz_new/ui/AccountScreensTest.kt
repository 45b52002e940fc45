/*
 * Drives the account screens under Robolectric, one test per user journey, from the first tap to
 * what ends up stored in the Sp* preference objects and on AccountStandIn's server. Each test
 * opens an activity and types into its fields through the small Activity extensions. It follows
 * the screens the app launches with started() and next(), which both drain the shadow
 * application's queue of started intents, so each call sees only what was launched since the one
 * before. Server answers arrive on other threads and are waited for with await. SMS codes are read
 * back from the server's record through smsCode, and the order of taps mirrors the order of checks
 * each screen makes.
 */
package com.obverel.aiznz_new.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.blankj.utilcode.util.ClipboardUtils
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import com.luck.picture.lib.PictureOnlyCameraFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.Host
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpGuideData
import com.obverel.aiznz_new.cache.sp.SpTagData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.cache.sp.SpVisitorData
import com.obverel.aiznz_new.net.AccountStandIn
import com.obverel.aiznz_new.net.AccountStandIn.await
import com.obverel.aiznz_new.net.UrlConstant
import com.obverel.aiznz_new.ui.main.MainActivity
import com.obverel.aiznz_new.ui.main.mine.AccountSafeActivity
import com.obverel.aiznz_new.ui.main.mine.HelpActivity
import com.obverel.aiznz_new.ui.main.mine.MultiLanguageActivity
import com.obverel.aiznz_new.ui.main.mine.SettingActivity
import com.obverel.aiznz_new.ui.main.mine.UserInfoActivity
import com.obverel.aiznz_new.ui.main.mine.completeinfo.CompleteUserAgeActivity
import com.obverel.aiznz_new.ui.main.mine.completeinfo.CompleteUserHeightActivity
import com.obverel.aiznz_new.ui.main.mine.completeinfo.CompleteUserNeedActivity
import com.obverel.aiznz_new.ui.main.mine.completeinfo.CompleteUserSexActivity
import com.obverel.aiznz_new.ui.main.mine.completeinfo.CompleteUserWeightActivity
import com.obverel.aiznz_new.ui.main.mine.destroy.UserDestroyActivity
import com.obverel.aiznz_new.ui.main.mine.login.CountryCodeActivity
import com.obverel.aiznz_new.ui.main.mine.login.LoginActivity
import com.obverel.aiznz_new.ui.main.mine.login.SmsCodeLoginActivity
import com.obverel.aiznz_new.ui.main.mine.login.forget_psw.ForgetPasswordActivity
import com.obverel.aiznz_new.ui.main.mine.login.forget_psw.ResetPswActivity
import com.obverel.aiznz_new.ui.main.mine.login.psw_login.PasswordLoginActivity
import com.obverel.aiznz_new.ui.main.mine.login.set_login_psw.SetLoginPswActivity
import com.obverel.aiznz_new.ui.main.mine.login.set_login_psw.SmsCodeCheckSetPswActivity
import com.obverel.aiznz_new.ui.main.mine.web.WebActivity
import com.obverel.aiznz_new.weight.PhoneEtView
import com.obverel.aiznz_new.weight.PswEtView
import com.obverel.aiznz_new.weight.SmsCodeEtView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Each account job as a user runs it from its screens, against the account-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Tests read its sms list, records, url and firmwareVersion to check what the screens actually
     * sent.
     */
    private val server = AccountStandIn.server
    /**
     * A getter, so each use fetches the application of the running test instead of keeping one
     * from an earlier run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each starts with Host started and the guides marked as seen.
     */
    @Before
    fun setUp() {
        Host.start()
        // Past the first run's guides.
        SpGuideData.guide_Login = true
        // The SMS login test clears go_DeviceList again itself, to see the device list start after
        // a first login.
        SpGuideData.go_DeviceList = true
        SpGuideData.guide_Complement_User_Sex = true
    }

    /**
     * Idles Host after the click, so work the click posted has run before the caller reads toasts
     * or started screens; the !! fails at once if the id is not in the layout.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick().also { Host.idle() }

    /**
     * Reads the label as a String, so assertions compare plain text rather than spans.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Phone and password fields are compound views, and this returns their inner EditText. Any
     * view that is not a PhoneEtView is cast to PswEtView, so an id of some other kind throws
     * ClassCastException.
     */
    private fun Activity.edit(id: Int): EditText = when (val v = findViewById<View>(id)!!) {
        is PhoneEtView -> v.editText()
        else -> (v as PswEtView).editText()
    }

    /**
     * An SmsCodeEtView spreads the text over its four boxes, one character each: "123" fills three
     * boxes and clears the fourth, and characters past the fourth are dropped. Every other id goes
     * through edit.
     */
    private fun Activity.type(id: Int, text: String) = when (val v = findViewById<View>(id)!!) {
        is SmsCodeEtView -> listOf(R.id.et_smscode_1, R.id.et_smscode_2, R.id.et_smscode_3, R.id.et_smscode_4)
            .forEachIndexed { i, box -> v.findViewById<EditText>(box).setText(text.getOrNull(i)?.toString().orEmpty()) }
        else -> edit(id).setText(text)
    }

    /**
     * Fills the pairs in the order given, each through type.
     */
    private fun Activity.fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> type(id, text) }

    /**
     * Looks the view up through Host.find rather than an activity and idles 500 ms after the
     * click, longer than tap does.
     */
    private fun tapPopup(id: Int) = Host.find(id).performClick().also { Host.idle(500) }

    /**
     * Null until some toast has been shown. Loops with await compare it with the server's message
     * text.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * setup creates, starts and resumes the activity. An intent taken from the started queue can
     * be passed in, so the screen gets the extras the app sent.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { Host.idle() }

    /** The screens the app started since the last look, oldest first. */
    private fun started(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
        .map { it.component?.className?.substringAfterLast('.') ?: it.action!! }

    /** Waits until the app starts [type] and brings that screen up (the others it started are dropped). */
    private fun <T : Activity> next(type: Class<T>): T {
        // Stays null until a round finds an intent for type.
        var intent: Intent? = null
        await {
            // Each round drains every started intent. A match in this round replaces any earlier
            // one, and a round without a match keeps the previous one, so the loop ends once any
            // round has seen it. Intents for other screens drained here are gone from later
            // started() calls.
            intent = generateSequence { shadowOf(app).nextStartedActivity }.toList().firstOrNull { it.component?.className == type.name } ?: intent
            intent != null
        }
        // Opened with the app's own intent, so its extras reach the screen as sent.
        return open(type, intent)
    }

    /** The address the web page screen loaded last. */
    private fun page(): String? = next(WebActivity::class.java).let { web ->
        shadowOf(Host.views(web.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl
    }

    /** The code the stand-in sent last to [phone] for [template], once it is there. */
    private fun smsCode(phone: String, template: String): String {
        // Waits on server.sms, so the code is only read after the app's request has reached the
        // server.
        await { server.sms.any { it.phone == phone && it.template == template } }
        return AccountStandIn.code(phone, template)
    }

    /**
     * Always differs from code: "0000" for any other code, "1111" when code is itself "0000".
     */
    private fun wrong(code: String) = if (code == "0000") "1111" else "0000"

    @Test
    fun smsCodeLoginFromTheLoginScreen() {
        // First run: the form waits behind the guide animation.
        SpGuideData.guide_Login = false
        // With guide_Login false the form container is GONE while the guide runs.
        val guide = open(LoginActivity::class.java)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.ll_login_context)!!.visibility)
        // Each round idles 100 ms until the guide's button shows.
        await { Host.idle(100); guide.findViewById<View>(R.id.tv_guide_anim_btn)!!.visibility == View.VISIBLE }
        // Set back before the second screen opens, so that screen shows its form straight away.
        SpGuideData.guide_Login = true

        // False here makes the login count as the first one, checked at the end where
        // DeviceLIstActivity follows MainActivity.
        SpGuideData.go_DeviceList = false
        SpUserData.user_phone_country_code = "852"
        // Kept as a controller, so pause().resume() can run the resume step again after the
        // country list closes.
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = screen.get()
        assertEquals("+852", login.text(R.id.phone_country_code))
        // On the China channel the area code opens nothing; the list (as other channels open it) offers China alone.
        login.tap(R.id.phone_country_code)
        // started() drains the queue, so an empty list shows the tap launched nothing.
        assertEquals(emptyList<String>(), started())
        val codes = open(CountryCodeActivity::class.java)
        val list = codes.findViewById<RecyclerView>(R.id.recycler)!!
        assertEquals(1, list.adapter!!.itemCount)
        // Clicks the single row, which finishes the list screen.
        list.getChildAt(0).findViewById<View>(R.id.ll_item).performClick()
        assertTrue(codes.isFinishing)
        // The label only shows "+86" after the login screen is paused and resumed.
        screen.pause().resume()
        assertEquals("+86", login.text(R.id.phone_country_code))

        // The checks come in order: an empty phone is refused first, then an unticked agreement.
        // Neither starts a screen.
        login.tap(R.id.btn_get_sms_code)
        assertEquals(app.getString(R.string.str_login_et_phone_check_null_hint), toast())
        val phone = AccountStandIn.newPhone()
        login.type(R.id.my_phone, phone)
        login.tap(R.id.btn_get_sms_code)
        assertEquals(app.getString(R.string.str_login_agree_private_user), toast())
        assertEquals(emptyList<String>(), started())
        login.tap(R.id.iv_user_isok_private)
        login.tap(R.id.btn_get_sms_code)

        // The code is sent on opening, with the area code, and the resend waits out its countdown.
        val sms = next(SmsCodeLoginActivity::class.java)
        val code = smsCode(phone, "login")
        // The last entry is the request smsCode just waited for, so the area code it carried is
        // the one chosen on the list.
        assertEquals("+86", server.sms.last().areaCode)
        assertEquals("+86$phone", sms.text(R.id.user_phone))
        // The countdown disables the resend view; the wait makes sure it is running before any
        // code is typed.
        await { !sms.findViewById<View>(R.id.tv_sms_code_count_down)!!.isEnabled }
        // Three digits of four are refused by the screen itself, with the empty-code hint rather
        // than a server answer.
        sms.type(R.id.my_sms_code_et, code.take(3))
        sms.tap(R.id.login)
        assertEquals(app.getString(R.string.str_login_et_smscode_check_null_hint), toast())
        sms.type(R.id.my_sms_code_et, wrong(code))
        sms.tap(R.id.login)
        // The server's message is shown as the toast after a round trip, so it is waited for
        // rather than asserted.
        await { toast() == "Wrong or expired verification code" }
        sms.type(R.id.my_sms_code_et, code)
        sms.tap(R.id.login)
        // Login completes in a callback; the extra idle lets the screens it starts be queued
        // before started() reads them.
        await { SpUserData.isLogin() }
        Host.idle()
        assertEquals(phone, SpUserData.user_phone)
        assertTrue(SpUserData.user_uuid.isNotEmpty())
        // Main once, not once per tap, and the device list on the first login.
        assertEquals(listOf("MainActivity", "DeviceLIstActivity"), started())
    }

    @Test
    fun forgottenPasswordResetThenPasswordLoginRemembersIt() {
        val phone = AccountStandIn.signUp()
        // Cleared so the reset flow starts without a session.
        SpUserData.user_token = ""
        val forget = open(ForgetPasswordActivity::class.java)
        forget.type(R.id.my_phone, phone)
        forget.tap(R.id.login)
        val sms = next(SmsCodeLoginActivity::class.java)
        // The same SMS screen serves the reset, and here its button reads next step rather than
        // login.
        assertEquals(app.getString(R.string.str_next_step), sms.text(R.id.login))
        // Reset codes are sent under the "findPwd" template, which smsCode matches.
        sms.type(R.id.my_sms_code_et, smsCode(phone, "findPwd"))
        sms.tap(R.id.login)
        val reset = next(ResetPswActivity::class.java)
        reset.fill(R.id.my_psw_1 to "secret1", R.id.my_psw_2 to "secret1")
        reset.tap(R.id.yes)

        val login = next(PasswordLoginActivity::class.java)
        // Turns on remembering, which the last assertion checks on a fresh screen.
        login.tap(R.id.ll_save_psw)
        login.tap(R.id.iv_user_isok_private)
        login.fill(R.id.my_phone to phone, R.id.my_psw to "wrong")
        login.tap(R.id.login)
        // A wrong password is refused by the server, and its message arrives as the toast.
        await { toast() == "Wrong phone number or password" }
        login.type(R.id.my_psw, "secret1")
        login.tap(R.id.login)
        await { SpUserData.isLogin() }
        Host.idle()
        assertEquals(listOf("MainActivity"), started())
        // The next visit fills in the remembered phone and password.
        val again = open(PasswordLoginActivity::class.java)
        assertEquals(listOf(phone, "secret1"), listOf(R.id.my_phone, R.id.my_psw).map { again.edit(it).text.toString() })
    }

    @Test
    fun visitorLoginThenBindingAPhone() {
        val login = open(LoginActivity::class.java)
        // The guest entry is refused until the agreement is ticked, like the SMS login.
        login.tap(R.id.tv_guest_login)
        assertEquals(app.getString(R.string.str_login_agree_private_user), toast())
        login.tap(R.id.iv_user_isok_private)
        login.tap(R.id.tv_guest_login)
        await { SpUserData.isLogin() }
        Host.idle()
        // Guest login sets the visitor flag as well as the login state.
        assertTrue(SpVisitorData.isVisitorLoginMode)
        assertEquals(listOf("MainActivity"), started())
        // Kept to prove that binding a phone replaces the visitor's token.
        val visitorToken = SpUserData.user_token

        // A visitor has no account safety; the profile's phone row asks them to register.
        open(SettingActivity::class.java).tap(R.id.ll_account_safe)
        // For a visitor the account safety row starts no screen.
        assertEquals(emptyList<String>(), started())
        val info = open(UserInfoActivity::class.java)
        assertEquals(app.getString(R.string.str_go_register), info.text(R.id.tv_user_phone))
        info.tap(R.id.ll_user_phone)
        val bind = next(LoginActivity::class.java)
        // In binding mode the login screen hides its guest entry.
        assertEquals(View.GONE, bind.findViewById<View>(R.id.tv_guest_login)!!.visibility)
        val phone = AccountStandIn.newPhone()
        bind.type(R.id.my_phone, phone)
        bind.tap(R.id.iv_user_isok_private)
        bind.tap(R.id.btn_get_sms_code)
        val sms = next(SmsCodeLoginActivity::class.java)
        sms.type(R.id.my_sms_code_et, smsCode(phone, "login"))
        sms.tap(R.id.login)
        // Binding ends visitor mode rather than logging out, so this flag is awaited.
        await { !SpVisitorData.isVisitorLoginMode }
        Host.idle()
        assertEquals(phone, SpUserData.user_phone)
        assertNotEquals(visitorToken, SpUserData.user_token)
        assertEquals(listOf("MainActivity"), started())
    }

    @Test
    fun passwordSetThenChangedEachTimeLoggingOut() {
        val phone = AccountStandIn.signUp()
        val safe = open(AccountSafeActivity::class.java)
        // The row's label says set, because this account has no password yet.
        assertEquals(app.getString(R.string.str_login_set_login_psw), safe.text(R.id.tv_set_psw))
        safe.tap(R.id.ll_set_psw)
        val check = next(SmsCodeCheckSetPswActivity::class.java)
        check.type(R.id.my_sms_code_et, smsCode(phone, "findPwd"))
        check.tap(R.id.confirm)
        val set = next(SetLoginPswActivity::class.java)
        // The old password field is hidden while no password is set.
        assertEquals(View.GONE, set.findViewById<View>(R.id.my_view_old_psw)!!.visibility)
        set.fill(R.id.my_view_psw1 to "secret1", R.id.my_view_psw2 to "secret2")
        set.tap(R.id.yes)
        // Mismatched entries are refused on the screen before any request is sent.
        assertEquals(app.getString(R.string.str_login_newpsw_oldpsw_no_eq), toast())
        set.type(R.id.my_view_psw2, "secret1")
        set.tap(R.id.yes)
        // Setting the password ends the session, so the wait is for isLogin to turn false.
        await { !SpUserData.isLogin() }
        Host.idle()
        // The flag is 1 once a password is set, and it decides the row's label and the
        // old-password field on the next visit.
        assertEquals(1, SpUserData.user_is_set_psw)
        assertEquals(listOf("LoginActivity"), started())

        // Changing asks for the current password, checked by the server.
        AccountStandIn.signUp(phone)
        val again = open(AccountSafeActivity::class.java)
        assertEquals(app.getString(R.string.str_login_update_login_psw), again.text(R.id.tv_set_psw))
        again.tap(R.id.ll_set_psw)
        val change = next(SetLoginPswActivity::class.java)
        change.fill(R.id.my_view_psw1 to "secret2", R.id.my_view_psw2 to "secret2")
        change.tap(R.id.yes)
        // An empty old password is refused locally with a hint, before the server checks a wrong
        // one.
        assertEquals(app.getString(R.string.str_login_et_old_psw_hint), toast())
        change.type(R.id.my_view_old_psw, "wrong")
        change.tap(R.id.yes)
        await { toast() == "Wrong old password" }
        change.type(R.id.my_view_old_psw, "secret1")
        change.tap(R.id.yes)
        await { !SpUserData.isLogin() }
        Host.idle()
        assertEquals(listOf("LoginActivity"), started())
    }

    @Test
    fun accountDestroyedAfterConfirmationAndSmsCode() {
        val phone = AccountStandIn.signUp()
        // Set so the destroy screen's text can be checked as its prefix followed by "Li".
        SpUserData.user_name = "Li"
        open(AccountSafeActivity::class.java).tap(R.id.ll_destroy_user)
        // Confirms the warning popup, which leads to the SMS check.
        tapPopup(R.id.tv_right)
        val sms = next(SmsCodeLoginActivity::class.java)
        assertEquals(app.getString(R.string.str_login_verify_binding_phone), sms.text(R.id.tv_hint))
        // Destroy codes are sent under the "logOff" template.
        sms.type(R.id.my_sms_code_et, smsCode(phone, "logOff"))
        sms.tap(R.id.login)
        val destroy = next(UserDestroyActivity::class.java)
        assertEquals(app.getString(R.string.str_destory_currect_account) + "Li", destroy.text(R.id.tv_user_name))
        destroy.tap(R.id.destroy)
        await { !SpUserData.isLogin() }
        Host.idle()
        assertEquals("", SpUserData.user_phone)
        // After destroying, the app leaves the user logged out with the phone cleared and returns
        // to AccountSafeActivity.
        assertEquals(listOf("AccountSafeActivity"), started())
        // The server no longer knows the phone.
        val forget = open(ForgetPasswordActivity::class.java)
        forget.type(R.id.my_phone, phone)
        forget.tap(R.id.login)
        next(SmsCodeLoginActivity::class.java)
        // The reset flow still opens the SMS screen, and the server's refusal arrives as a toast.
        await { toast() == "This phone number is not registered" }
    }

    @Test
    fun mineShowsTheUserWhoseProfileEditsAreSaved() {
        AccountStandIn.signUp()
        // Without this flag main leads to the profile completion steps, as the incomplete-profile
        // test shows.
        SpTagData.isCompleteUserInfo = true
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        main.tap(R.id.ll_main_tab_mine)
        // The edit icon becomes visible once the user's info is shown on the Mine tab.
        await { main.findViewById<View>(R.id.iv_user_info_edit)!!.visibility == View.VISIBLE }
        main.tap(R.id.cl_user_info)
        val info = next(UserInfoActivity::class.java)
        info.tap(R.id.ll_user_name)
        // The name dialog needs a moment before its edittext can be found.
        Host.idle(100)
        (Host.find(R.id.edittext) as EditText).setText("Li")
        tapPopup(R.id.tv_right)
        await { info.text(R.id.tv_user_name) == "Li" }

        // Sex, age, height and weight each ask for the recommended gears, which come once the profile is whole.
        SpUserData.recommendTractionGears = -1
        info.tap(R.id.ll_girl)
        await { SpUserData.user_sex == 2 }
        // Each dialog is confirmed at its starting value. The labels then read "18", "100.0" and
        // "30.0", which come back from SpUserData at the end as 18, 100f and 30f.
        for ((row, shown) in listOf(R.id.ll_user_age to "18", R.id.ll_user_height to "100.0", R.id.ll_user_weight to "30.0")) {
            info.tap(row)
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
            // Any of the three labels matching is enough, because the row being checked changes
            // each round.
            await { listOf(R.id.tv_user_age, R.id.tv_user_height, R.id.tv_user_weight).any { info.text(it) == shown } }
        }
        await { SpUserData.recommendTractionGears != -1 }

        // Back on Mine the profile comes from the server again.
        SpUserData.user_name = ""
        SpUserData.user_age = 0
        screen.pause().resume()
        await { main.text(R.id.tv_user_name) == "Li" }
        assertEquals(listOf(2, 18, 100f, 30f), with(SpUserData) { listOf(user_sex, user_age, user_height, user_weight) })
    }

    /** Picks [item] of the head image's bottom list on [info] and grants the [permission] asked for. */
    private fun chooseHeadImage(info: Activity, item: Int, permission: String) {
        // Opens the bottom list of sources for the head image.
        info.tap(R.id.iv_head_img)
        Host.idle(100)
        // Takes the last RecyclerView across all windows as the bottom list; the callers pass item
        // 0 for the album and 1 for the camera.
        Host.windows().flatMap { Host.views(it) }.filterIsInstance<RecyclerView>().last().getChildAt(item).performClick()
        Host.idle(1000)
        val request = shadowOf(info).lastRequestedPermission
        // Exactly one permission must be asked for, and it must be the one given.
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(permission)
        // Granting on the shadow application does not reach the activity by itself, so the result
        // is handed to onRequestPermissionsResult directly.
        info.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        Host.idle(1000)
    }

    @Test
    fun headImageAskedForThenUploadedAndShown() {
        AccountStandIn.signUp()
        val info = open(UserInfoActivity::class.java)
        val head = info.findViewById<ImageView>(R.id.iv_head_img)!!
        // Kept so the check below needs a different drawable object, not just a non-null one.
        val before = head.drawable
        // The album: storage permission first, then PictureSelector's own screens (not driven here),
        chooseHeadImage(info, 0, Manifest.permission.READ_MEDIA_IMAGES)
        // last() is used because started() returns every screen launched since the previous look,
        // oldest first.
        assertEquals(PictureSelectorSupporterActivity::class.java.simpleName, started().last())
        // whose pick comes back to the callback given it, is uploaded and shown.
        val picked = File.createTempFile("head", ".png")
        picked.outputStream().use { Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picked.path }))
        // The avatar url starting with the server's url shows the image was uploaded before the
        // new drawable is shown.
        await { SpUserData.user_avatar_url.startsWith(server.url) && head.drawable != null && head.drawable !== before }

        // The camera, on a screen of its own (a result handed straight to onRequestPermissionsResult
        // leaves the activity above counting its request as open).
        val camera = open(UserInfoActivity::class.java)
        chooseHeadImage(camera, 1, Manifest.permission.CAMERA)
        // The camera path adds its fragment under its TAG instead of starting a screen.
        assertNotNull(camera.supportFragmentManager.findFragmentByTag(PictureOnlyCameraFragment.TAG))
    }

    @Test
    fun incompleteProfileCompletedStepByStepOrSkipped() {
        AccountStandIn.signUp()
        // Opening main for a new sign-up leads to the sex step first.
        open(MainActivity::class.java)
        val sex = next(CompleteUserSexActivity::class.java)
        CompleteUserAgeActivity.userAge = "25" // where the wheel opens on the process's first visit
        sex.tap(R.id.next)
        // Next is refused with a hint until a sex is chosen.
        assertEquals(app.getString(R.string.str_complete_info_sex_no_set_hint), toast())
        sex.tap(R.id.iv_sex_girl)
        sex.tap(R.id.next)
        // Height, weight and age are left where their rulers and wheel open.
        next(CompleteUserHeightActivity::class.java).tap(R.id.next)
        next(CompleteUserWeightActivity::class.java).tap(R.id.next)
        next(CompleteUserAgeActivity::class.java).tap(R.id.next)
        val need = next(CompleteUserNeedActivity::class.java)
        // Each tap on next on this screen follows an idle of over a second.
        Host.idle(1100)
        need.tap(R.id.next)
        // Like the sex step, next is refused until a need is chosen.
        assertEquals(app.getString(R.string.str_complete_info_need_no_set_hint), toast())
        need.tap(R.id.tv_need_2)
        // Each tap (the second as after a slow answer) saves, fetches the gears and leads to main once.
        for (tap in 1..2) {
            // Reset every round, so each round proves its own fetch of the gears.
            SpUserData.recommendTractionGears = -1
            Host.idle(1100)
            need.tap(R.id.next)
            await { SpUserData.recommendTractionGears != -1 }
            Host.idle(1500)
            // started() drains the queue each round, so a single MainActivity per round shows no
            // duplicate start.
            assertEquals(listOf("MainActivity"), started())
        }
        // 25 comes from userAge set above; 160 and 60 are where the height and weight rulers open.
        assertEquals(listOf(2, 25, 160f, 60f), with(SpUserData) { listOf(user_sex, user_age, user_height, user_weight) })

        // Skipping (the same on every step) asks first, then stops asking and goes to main.
        open(CompleteUserSexActivity::class.java).tap(R.id.tv_skip)
        tapPopup(R.id.tv_right)
        // Skipping marks the profile as complete, so it is not asked for again.
        assertTrue(SpTagData.isCompleteUserInfo)
        assertEquals(listOf("MainActivity"), started())
    }

    @Test
    fun settingsPagesFirmwareDotLanguageAndLogout() {
        AccountStandIn.signUp()
        // A bound name and an OS version one below the server's make the new-version dot show.
        SpBleData.user_Bind_Ble_Name = "PILLOW-01"
        App.app.bleHardwareVer = 3
        App.app.bleOsVer = server.firmwareVersion - 1
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val settings = screen.get()
        val dot = settings.findViewById<View>(R.id.iv_os_new_ver)!!
        await { dot.visibility == View.VISIBLE }
        // Matching the server's version hides the dot once the screen resumes.
        App.app.bleOsVer = server.firmwareVersion
        screen.pause().resume()
        await { dot.visibility == View.GONE }
        settings.tap(R.id.ll_ble_os_update)
        settings.tap(R.id.ll_account_safe)
        // Both screens are started in tap order, and neither needs its result.
        assertEquals(listOf("BleOsUpdateActivity", "AccountSafeActivity"), started())
        settings.tap(R.id.ll_user_agreement)
        // page() waits for the web screen, opens it with the app's intent and reads the address it
        // loaded.
        assertEquals(UrlConstant.userAgreementHttps(), page())
        settings.tap(R.id.ll_private_agreement)
        assertEquals(UrlConstant.privacyAgreementHttps(), page())

        // A new language is stored and main starts again; the one in use changes nothing.
        settings.tap(R.id.ll_multi_language)
        val language = next(MultiLanguageActivity::class.java)
        language.tap(R.id.ll_ja)
        // The choice is stored through MultiLanguages as the Japanese locale.
        assertEquals(LocaleContract.getJapaneseLocale(), MultiLanguages.getAppLanguage(app))
        // A new language finishes both the language screen and settings, and main starts again.
        assertTrue(language.isFinishing && settings.isFinishing)
        assertEquals(listOf("MainActivity"), started())
        val again = open(MultiLanguageActivity::class.java)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.iv_ja_selected)!!.visibility)
        // Picking the language already in use leaves the screen open.
        again.tap(R.id.ll_ja)
        assertFalse(again.isFinishing)

        val logout = open(SettingActivity::class.java)
        logout.tap(R.id.out_login)
        // Confirming the popup logs out and closes settings.
        tapPopup(R.id.tv_right)
        assertFalse(SpUserData.isLogin())
        assertTrue(logout.isFinishing)
        open(SettingActivity::class.java).tap(R.id.out_login)
        // Logged out, the same row only shows the no-login toast.
        assertEquals(app.getString(R.string.str_toast_no_login), toast())
    }

    @Test
    fun helpCopiesTheEmailAndOpensTheFaqAndMineOpensAboutUs() {
        // No sign-up here, so Mine shows the login label instead of a name.
        val main = open(MainActivity::class.java)
        main.tap(R.id.ll_main_tab_mine)
        assertEquals(app.getString(R.string.str_login), main.text(R.id.tv_user_name))
        main.tap(R.id.ll_about_we)
        assertEquals(UrlConstant.aboutUsHttps(), page())
        main.tap(R.id.ll_help)
        val help = next(HelpActivity::class.java)
        help.tap(R.id.ll_call_phone)
        // The row copies the shown email to the clipboard and confirms with a toast.
        assertEquals(help.text(R.id.tv_email), ClipboardUtils.getText().toString())
        assertEquals(app.getString(R.string.str_mine_help_feedback_email_copy_hint), toast())
        help.tap(R.id.ll_faq)
        assertEquals(UrlConstant.faqHttps(), page())
    }
}
