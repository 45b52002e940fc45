package com.obverel.aiznz_new.net

import accountserver.AccountServer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.bean.res.ResVerUpdate
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.AccountStandIn.sendCode
import com.obverel.aiznz_new.net.AccountStandIn.signUp
import com.obverel.aiznz_new.ui.main.MainViewModel
import com.obverel.aiznz_new.ui.main.mine.MineViewModel
import com.obverel.aiznz_new.ui.main.mine.SettingViewModel
import com.obverel.aiznz_new.ui.main.mine.UserInfo
import com.obverel.aiznz_new.ui.main.mine.UserInfoViewModel
import com.obverel.aiznz_new.ui.main.mine.destroy.UserDestroyViewModel
import com.obverel.aiznz_new.ui.main.mine.login.LoginViewModel
import com.obverel.aiznz_new.ui.main.mine.login.SmsCodeLoginViewModel
import com.obverel.aiznz_new.ui.main.mine.login.forget_psw.ResetPswViewModel
import com.obverel.aiznz_new.ui.main.mine.login.psw_login.PswLoginViewModel
import com.obverel.aiznz_new.ui.main.mine.login.set_login_psw.SetLoginPswViewModel
import com.obverel.aiznz_new.ui.main.mine.update_phone.UserUpdatePhoneViewModel
import java.io.File
import java.net.URL
import java.util.zip.CRC32
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The account stand-in shared by every test of this JVM: NetManager fixes its base URL on first use. */
object AccountStandIn {
    val server: AccountServer by lazy {
        AccountServer().start().also { System.setProperty("account.server", it.url) }
    }
    private var lastPhone = 13900000000

    fun newPhone() = (++lastPhone).toString()

    /** The code the SMS gateway delivered last to this phone for this template. */
    fun code(phone: String, template: String) = server.sms.last { it.phone == phone && it.template == template }.code

    /** Runs the main looper until [done], while the IO work goes on. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /** Has the stand-in send a code to [phone], as the screens ask for one; returns it. */
    fun sendCode(phone: String, template: String): String {
        val vm = SmsCodeLoginViewModel()
        vm.getSmsCode(phone, template)
        await { vm.liveDataSmsCode.value == true }
        return code(phone, template)
    }

    /** Code login of [phone], as the SMS login screen sends it; a new phone's account is made on the way. */
    fun signUp(phone: String = newPhone()): String {
        val vm = SmsCodeLoginViewModel()
        vm.smsCodeLogin(phone, sendCode(phone, "login"))
        await { vm.smsCodeLogin.value == true }
        return phone
    }
}

/** Each account job through the app's view models and request functions against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val server = AccountStandIn.server
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    private fun await(done: () -> Boolean) = AccountStandIn.await(done)

    private fun setPassword(phone: String, password: String) {
        var done = false
        ResetPswViewModel().setPsw(phone, sendCode(phone, "findPwd"), password) { done = true }
        await { done }
    }

    private fun completeProfile(vm: UserInfoViewModel) {
        var done = false
        vm.updateUserInfo(UserInfo(nickName = "Li", sex = 2, age = 30, height = 165f, weight = 55f)) { done = true }
        await { done }
    }

    @Test
    fun smsCodeLoginSignsUpAndAWrongCodeIsRefused() {
        SpUserData.user_token = ""
        val phone = signUp()
        val token = SpUserData.user_token
        assertTrue(SpUserData.isLogin())
        assertEquals(phone, SpUserData.user_phone)
        assertTrue(SpUserData.user_uuid.isNotEmpty())

        // A code is good once: the server refuses it again and NetManager shows the server's message.
        SmsCodeLoginViewModel().smsCodeLogin(phone, AccountStandIn.code(phone, "login"))
        await { ShadowToast.getTextOfLatestToast() == "Wrong or expired verification code" }
        assertEquals(token, SpUserData.user_token)
    }

    @Test
    fun passwordFoundBySmsIsTheOneLoginChecks() {
        val phone = signUp()
        setPassword(phone, "secret1")
        val vm = PswLoginViewModel()
        SpUserData.user_token = ""
        vm.pswLogin(phone, "wrong")
        await { ShadowToast.getTextOfLatestToast() == "Wrong phone number or password" }
        assertEquals("", SpUserData.user_token)
        vm.pswLogin(phone, "secret1")
        await { vm.pswLoginData.value == true }
        assertTrue(SpUserData.isLogin())
    }

    @Test
    fun passwordChangeThenLoginWithTheNewOne() {
        val phone = signUp()
        setPassword(phone, "secret1")
        SpUserData.user_psw = "secret1"
        var changed = false
        SetLoginPswViewModel().updatePsw("secret1", "secret2") { changed = true }
        await { changed }
        assertEquals("", SpUserData.user_psw)
        val vm = PswLoginViewModel()
        vm.pswLogin(phone, "secret2")
        await { vm.pswLoginData.value == true }
    }

    @Test
    fun visitorLoginThenBindingAPhone() {
        SpUserData.user_token = ""
        var ok = false
        LoginViewModel().guestLogin { ok = true }
        await { ok }
        val visitorToken = SpUserData.user_token
        assertTrue(SpUserData.isLogin())

        val phone = AccountStandIn.newPhone()
        var bound = false
        SmsCodeLoginViewModel().guestBindPhoneLogin(phone, sendCode(phone, "login")) { bound = true }
        await { bound }
        assertNotEquals(visitorToken, SpUserData.user_token)
        assertEquals(phone, SpUserData.user_phone)
    }

    @Test
    fun profileFetchAndEdit() {
        val phone = signUp()
        val vm = UserInfoViewModel()
        var fetched: UserInfo? = null
        vm.userInfo(owner.lifecycleScope) { fetched = it }
        await { fetched != null }
        assertEquals(0, fetched!!.infoComplete)

        completeProfile(vm)
        assertEquals(true, vm.liveDataUserInfoUpdate.value)
        assertEquals("Li", SpUserData.user_name)
        fetched = null
        SpUserData.user_height = 0f
        vm.userInfo(owner.lifecycleScope) { fetched = it }
        await { fetched != null }
        assertEquals(1, fetched!!.infoComplete)
        assertEquals(phone, SpUserData.user_phone)
        assertEquals(165f, SpUserData.user_height)
        assertEquals(2, SpUserData.user_sex)
    }

    @Test
    fun phoneChangedBySmsCode() {
        signUp()
        val phone = AccountStandIn.newPhone()
        var done = false
        UserUpdatePhoneViewModel().updatePhone(phone, sendCode(phone, "login")) { done = true }
        await { done }
        SpUserData.user_phone = ""
        UserInfoViewModel().userInfo(owner.lifecycleScope)
        await { SpUserData.user_phone == phone }
    }

    @Test
    fun recommendedGearsComeFromTheProfile() {
        signUp()
        val vm = UserInfoViewModel()
        completeProfile(vm)
        SpUserData.recommendTractionGears = -1
        vm.recommPillowHeightGears(owner.lifecycleScope)
        await { SpUserData.recommendTractionGears != -1 }
        assertEquals(listOf(3, 4, 5), with(SpUserData) { listOf(recommendPillowHeight, recommendTractionGears, recommendBreathingExercise) })
    }

    @Test
    fun logOffDropsTheAccount() {
        val phone = signUp()
        var done = false
        val vm = UserDestroyViewModel()
        vm.getSmsCode(phone, "logOff")
        await { vm.liveDataSmsCode.value == true }
        vm.destroyUser(AccountStandIn.code(phone, "logOff")) { done = true }
        await { done }
        // The old token no longer names anyone: the next call logs the app out.
        vm.userInfo(owner.lifecycleScope)
        await { SpUserData.user_token.isEmpty() }
    }

    @Test
    fun avatarUploadIsStoredAndServedBack() {
        signUp()
        val file = File.createTempFile("head", ".png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        val vm = UserInfoViewModel()
        vm.updateAvatar(file)
        await { vm.liveDataUserHeadImgUpload.value != null }
        val uploaded = vm.liveDataUserHeadImgUpload.value!!
        assertEquals(uploaded.url, SpUserData.user_avatar_url)
        assertArrayEquals(file.readBytes(), URL(uploaded.url).readBytes())
    }

    @Test
    fun firmwareInfoThenDownload() {
        val vm = SettingViewModel()
        var newer: Boolean? = null
        App.app.bleOsVer = server.firmwareVersion
        vm.osNewVer(3) { newer = it }
        await { newer != null }
        assertEquals(false, newer)
        assertEquals("", App.app.newOsPath)

        newer = null
        App.app.bleOsVer = server.firmwareVersion - 1
        vm.osNewVer(3) { newer = it }
        await { newer != null }
        assertEquals(true, newer)
        val path = runBlocking { vm.downloadOsFile(App.app.newOsPath) }
        val bytes = File(path).readBytes()
        assertTrue(bytes.size > 1000)
        assertEquals(CRC32().apply { update(bytes) }.value.toInt() and 0xFF, App.app.newOsCheckCode)
    }

    @Test
    fun sleepAndTractionRecordsAddThenUpdate() {
        signUp()
        SpBleData.user_Bind_Ble_Name = "PILLOW-01"
        val vm = MineViewModel()
        for ((kind, add, update) in listOf(
            Triple("traction", suspend { vm.tractionAdd("00:15:00", 3) }, suspend { vm.tractionUpdate() }),
            Triple("sleep", suspend { vm.sleepAdd("00:20:00", 6) }, suspend { vm.sleepUpdate() })
        )) {
            SpUserData.user_uuid = ""
            runBlocking { add() }
            await { SpUserData.user_uuid.isNotEmpty() }
            val uuid = SpUserData.user_uuid
            assertEquals(kind, server.records.getValue(uuid).kind)
            runBlocking { update() }
            await { server.records.getValue(uuid).endTime != null }
        }
    }

    @Test
    fun newestAppReleaseForZnz() {
        var release: ResVerUpdate? = null
        MainViewModel().getNewVer { release = it }
        await { release != null }
        val published = server.appReleases.getValue("znz")
        assertEquals(listOf(published.name, published.number, "znz"), release!!.run { listOf(name, number, appName) })
        assertTrue(release!!.downloadLink.startsWith(server.url))
    }
}
