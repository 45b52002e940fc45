package com.obverel.aiznz_new.net

import accountserver.AccountServer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.obverel.aiznz_new.bean.res.ResVerUpdate
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.AccountStandIn.sendCode
import com.obverel.aiznz_new.net.AccountStandIn.signUp
import com.obverel.aiznz_new.ui.main.MainViewModel
import com.obverel.aiznz_new.ui.main.mine.MineViewModel
import com.obverel.aiznz_new.ui.main.mine.UserInfoViewModel
import com.obverel.aiznz_new.ui.main.mine.destroy.UserDestroyViewModel
import com.obverel.aiznz_new.ui.main.mine.login.SmsCodeLoginViewModel
import com.obverel.aiznz_new.ui.main.mine.update_phone.UserUpdatePhoneViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The account stand-in shared by every test of this JVM: NetManager fixes its base URL on first use. */
object AccountStandIn {
    /**
     * This is lazy so the server starts once per JVM, and the property is set before NetManager's
     * first request fixes its base URL. Any test must touch server before a request goes out.
     */
    val server: AccountServer by lazy {
        AccountServer().start().also { System.setProperty("account.server", it.url) }
    }
    /**
     * The literal exceeds Int, so this is a Long. The first newPhone() is "13900000001", and
     * numbers only grow, so each call yields a phone not yet registered in this JVM.
     */
    private var lastPhone = 13900000000

    fun newPhone() = (++lastPhone).toString()

    /** The code the SMS gateway delivered last to this phone for this template. */
    fun code(phone: String, template: String) = server.sms.last { it.phone == phone && it.template == template }.code

    /** Runs the main looper until [done], while the IO work goes on. */
    fun await(done: () -> Boolean) {
        // The wait gives up after 10 s. Each turn runs the main looper, so posted LiveData updates
        // land, then sleeps 5 ms while IO threads work.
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

/** The account jobs and branches the screen tests leave unchecked, through the app's view models and request functions against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Reading server here starts it before any view model sends a request.
     */
    private val server = AccountStandIn.server
    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread checks. The owner is never destroyed, so its
        // lifecycleScope stays active.
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    private fun await(done: () -> Boolean) = AccountStandIn.await(done)

    @Test
    fun phoneChangedBySmsCode() {
        signUp()
        val phone = AccountStandIn.newPhone()
        var done = false
        UserUpdatePhoneViewModel().updatePhone(phone, sendCode(phone, "login")) { done = true }
        await { done }
        // The phone is cleared so the wait passes only once userInfo has stored the phone the
        // server returns.
        SpUserData.user_phone = ""
        UserInfoViewModel().userInfo(owner.lifecycleScope)
        await { SpUserData.user_phone == phone }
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
    fun sleepAndTractionRecordsAddThenUpdate() {
        signUp()
        SpBleData.user_Bind_Ble_Name = "PILLOW-01"
        val vm = MineViewModel()
        for ((kind, add, update) in listOf(
            Triple("traction", suspend { vm.tractionAdd("00:15:00", 3) }, suspend { vm.tractionUpdate() }),
            Triple("sleep", suspend { vm.sleepAdd("00:20:00", 6) }, suspend { vm.sleepUpdate() })
        )) {
            // The uuid is cleared so the wait sees the one the add stores. The server's records
            // are keyed by it.
            SpUserData.user_uuid = ""
            // add and update are suspend functions; their results may arrive later, hence the
            // awaits after them.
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
