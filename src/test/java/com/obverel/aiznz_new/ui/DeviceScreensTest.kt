/*
 * Drives the device screens under Robolectric against Pillow objects installed on Ble's Bluetooth
 * adapter. Each test checks what the screens show and what the Pillow holds after each command.
 * setUp grants the three Bluetooth permissions, clears Ble's device map and installs a fresh
 * Pillow; tearDown empties the shadow scanner's scan results, because the adapter lasts for the
 * whole JVM. Most tests log in as a visitor, bind and connect the Pillow with bound(), then open a
 * screen and tap it. Records the app sends are read back from AccountStandIn.server, and until
 * spins the main looper while work on other threads finishes.
 */
package com.obverel.aiznz_new.ui

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.gardatro.comm_lib.utils.PathUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.Host
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.ble.Ble
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpGuideData
import com.obverel.aiznz_new.cache.sp.SpTagData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.AccountStandIn
import com.obverel.aiznz_new.ui.main.MainActivity
import com.obverel.aiznz_new.ui.main.mine.BleOsUpdateActivity
import com.obverel.aiznz_new.ui.main.mine.adjust.AdjustActivity
import com.obverel.aiznz_new.ui.main.mine.completeinfo.CompleteUserAgeActivity
import com.obverel.aiznz_new.ui.main.mine.completeinfo.CompleteUserHeightActivity
import com.obverel.aiznz_new.ui.main.mine.completeinfo.CompleteUserNeedActivity
import com.obverel.aiznz_new.ui.main.mine.completeinfo.CompleteUserSexActivity
import com.obverel.aiznz_new.ui.main.mine.completeinfo.CompleteUserWeightActivity
import com.obverel.aiznz_new.ui.main.mine.device_list.DeviceLIstActivity
import com.obverel.aiznz_new.ui.main.mine.login.LoginViewModel
import com.obverel.aiznz_new.ui.main.work.WorkActivity
import com.obverel.aiznz_new.ui.main.work.WorkArg
import com.obverel.aiznz_new.weight.LedColorAdjustView
import com.obverel.aiznz_new.weight.TimeAdjustView
import com.obverel.aiznz_new.weight.WorkFrequencyView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothLeScanner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pillow.Pillow
import java.io.File

/** Each device job from its screen against the pillow stand-in, and the account stand-in where it records. */
@RunWith(RobolectricTestRunner::class)
class DeviceScreensTest {
    /**
     * Tests read records and firmwareVersion from it to check what the app sent.
     */
    private val server = AccountStandIn.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The order matters: the device list test compares the screen's request with this array as a
     * list.
     */
    private val permissions = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT
    )
    /**
     * Replaced in every setUp, so each test starts from a Pillow's initial values, such as height
     * 3.
     */
    private lateinit var pillow: Pillow

    @Before
    fun setUp() {
        Host.start()
        shadowOf(app).grantPermissions(*permissions)
        Ble.devicesMap.clear() // Ble outlives the test's application
        // A Pillow with no arguments is the one bound() and most tests use.
        pillow = Pillow().install(Ble.bluetoothAdapter)
        SpGuideData.guide_Login = true
        SpGuideData.guide_Home = true
    }

    /** The adapter is Ble's for the whole JVM: the devices advertised here leave the air with the test. */
    @After
    fun tearDown() = ShadowBluetoothLeScanner::class.java.getDeclaredField("scanResults").run {
        // The scanner shadow keeps its results in a private field, reached through reflection;
        // clearing it removes every Pillow installed during the test.
        isAccessible = true
        (get(shadowOf(Ble.bluetoothAdapter.bluetoothLeScanner)) as MutableSet<*>).clear()
    }

    /**
     * Unlike the account tests, no intent can be passed, so screens open without extras.
     */
    private fun <A : Activity> open(type: Class<A>): A = Robolectric.buildActivity(type).setup().get().also { Host.idle() }

    /**
     * Logs in as a guest through the view model alone, with no screen, and waits for its callback.
     */
    private fun login() {
        var ok = false
        LoginViewModel().guestLogin { ok = true }
        AccountStandIn.await { ok }
    }

    /** The pillow as the device list leaves it: bound, and connected as MainActivity.onResume would. */
    private fun bound() {
        // Stores the Pillow as the bound device, the way the device list leaves it.
        SpBleData.user_Bind_Ble_Name = pillow.name
        SpBleData.user_Bind_Ble_Address = pillow.address
        Ble.connect(pillow.address)
        // Gives the connection a second of looper time to finish.
        Host.idle(1000)
    }

    /** Runs the main looper (and its clock) until [done], while HTTP and file work go on. */
    private fun until(done: () -> Boolean) {
        // The deadline is 20 s of wall-clock time, not looper time, because the awaited work runs
        // on other threads.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            // Fails the test with "timed out" instead of looping forever.
            check(System.currentTimeMillis() < end) { "timed out" }
            Host.idle(50)
            // The short sleep gives the other threads time between looper runs.
            Thread.sleep(5)
        }
    }

    /**
     * Idles 500 ms after each click, longer than the account tests, so Bluetooth writes and their
     * answers complete.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { Host.idle(500) }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Gives the resource id the drawable was created from, so icons are compared by resource and
     * not by pixels.
     */
    private fun Activity.image(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId
    /**
     * Clicks the right button of whatever popup is showing.
     */
    private fun popupRight() = Host.find(R.id.tv_right).performClick().also { Host.idle(600) }
    /**
     * Confirms the latest MaterialDialog.
     */
    private fun dialogOk() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun str(id: Int) = app.getString(id)
    /**
     * Takes one started intent per call and gives null when none is queued.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    /** Work opened on [tab] the way Home hands it over, by a logged-in user with a bound pillow. */
    private fun openWork(tab: Int): WorkActivity {
        login()
        bound()
        // The tab is handed over through appViewModel before the screen opens, because
        // WorkActivity reads it from there.
        App.app.appViewModel.setData(WorkActivity.APP_VIEWMODEL_TAG, WorkArg(tab))
        return open(WorkActivity::class.java)
    }

    /** The Work screen's page on show, and its selectors as a user's drag hands them a value. */
    private fun WorkActivity.page(): View =
        (mBinding.vpWork.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(mBinding.vpWork.currentItem)!!.itemView
    /**
     * Calls the selector's finish listener with the value, as the end of a drag would, instead of
     * driving the view's touch.
     */
    private fun WorkActivity.gear(value: Int) = page().findViewById<WorkFrequencyView>(R.id.my_dynamics_selected).lisSelectedFinish.invoke(value)
    /**
     * Does the same for the time selector, whose listener may be null and so is called through !!.
     */
    private fun WorkActivity.minutes(value: Int) = page().findViewById<TimeAdjustView>(R.id.my_time_selected).lisSelectedFinish!!(value)

    @Test
    fun deviceListAsksPermissionListsPillowsBoundFirstAndBindsTheTappedOne() {
        // Denied first, so the list has to ask for all three.
        shadowOf(app).denyPermissions(*permissions)
        // Bound but not installed, so it is on the list without being in the air, and it comes
        // first.
        SpBleData.user_Bind_Ble_Name = "geeco-a1-0009"
        SpBleData.user_Bind_Ble_Address = "C0:FF:EE:00:00:09"
        // Installed too, yet the assertions below expect only the default Pillow and q2 after the
        // bound name, so band-7 is left off the list.
        Pillow("band-7", "C0:FF:EE:00:00:07").install(Ble.bluetoothAdapter)
        val q2 = Pillow("tc-q2-0003", "C0:FF:EE:00:00:03").install(Ble.bluetoothAdapter)
        val list = open(DeviceLIstActivity::class.java)
        Host.idle(500)
        val request = shadowOf(list).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*permissions)
        // IntArray(3) holds three zeros, and 0 is PackageManager.PERMISSION_GRANTED.
        list.onRequestPermissionsResult(request.requestCode, permissions, IntArray(3))
        Host.idle(100)
        assertEquals(str(R.string.str_device_list_searching_device), list.text(R.id.tv_ble_scan_state))
        val rows: View = list.findViewById<RecyclerView>(R.id.rv_device_list)!!
        val names = Host.views(rows).filter { it.id == R.id.tv_ble_name }.map { (it as TextView).text.toString() }
        assertEquals("geeco-a1-0009", names[0])
        assertEquals(setOf(pillow.name, q2.name), names.drop(1).toSet())

        // Clicks the row holding the name rather than the name's TextView.
        Host.views(rows).first { it.id == R.id.tv_ble_name && (it as TextView).text == pillow.name }.let {
            (it.parent as View).performClick()
        }
        Host.idle(1000)
        // Tapping a row connects to it, stores it as bound, shows a toast and finishes the list.
        assertTrue(Ble.isConn(pillow.address))
        assertEquals(listOf(pillow.name, pillow.address), listOf(SpBleData.user_Bind_Ble_Name, SpBleData.user_Bind_Ble_Address))
        assertEquals(str(R.string.str_device_list_conn_success), toast())
        assertTrue(list.isFinishing)
        // After ten seconds of looper time the scan state label changes back.
        Host.idle(10_000)
        assertEquals(str(R.string.str_device_list_search_device), list.text(R.id.tv_ble_scan_state))
    }

    @Test
    fun deviceListWithBluetoothOffSaysSoAndSkipStoresTheHint() {
        // With the adapter off the list only shows a toast.
        shadowOf(Ble.bluetoothAdapter).setEnabled(false)
        val list = open(DeviceLIstActivity::class.java)
        Host.idle(500)
        assertEquals(str(R.string.ble_device_no_open), toast())
        // Back shows the no-connection popup instead of finishing the screen.
        list.onBackPressed()
        Host.idle(500)
        assertEquals(str(R.string.str_device_list_popup_nodeviceconn_msg), (Host.find(R.id.tv_msg) as TextView).text.toString())
        assertFalse(list.isFinishing)
        list.tap(R.id.tv_skip)
        popupRight()
        // Confirming the skip stores the hint flag before the list finishes.
        assertTrue(SpTagData.isFirstShowNoConnHint)
        assertTrue(list.isFinishing)
    }

    @Test
    fun mainReconnectsTheBoundPillowAndHomeAndMineShowItsStatus() {
        login()
        // Values set on the Pillow before main opens, so the reconnect has to read them.
        pillow.apply { height = 7; ledColor = 5; preset = 4; towingGear = 6; towingTime = 25 }
        SpBleData.user_Bind_Ble_Name = pillow.name
        SpBleData.user_Bind_Ble_Address = pillow.address
        val main = open(MainActivity::class.java)
        Host.idle(1000)
        assertTrue(Ble.isConn(pillow.address))
        // Connecting copies height, LED colour and preset into App, and towing gear and time into
        // SpBleData.
        assertEquals(listOf(7, 5, 4), App.app.run { listOf(pillowHeight, ledColor, smartModePreSet) })
        assertEquals(listOf(6, 25), listOf(SpBleData.towing_gear, SpBleData.towing_Time))
        // Home draws from those values: the connected icon, the height "7" and the LED colour
        // text.
        assertEquals(R.mipmap.ic_home_ble_connected, main.image(R.id.iv_add_device))
        assertEquals("7", main.text(R.id.tv_pillow_height_addsub_num))
        assertEquals(R.mipmap.ic_home_switch_on, main.image(R.id.iv_sleep_model_off))
        assertTrue(main.text(R.id.tv_led_args).contains(str(R.string.str_led_color_skyblue)))
        main.tap(R.id.ll_main_tab_mine)
        // Mine shows the bound name and the mode and colour for the same values.
        assertEquals(pillow.name, main.text(R.id.tv_device_name))
        assertEquals(str(R.string.str_home_sleep_model), main.text(R.id.tv_current_model))
        assertEquals(str(R.string.str_led_color_skyblue), main.text(R.id.tv_led_color))
    }

    @Test
    fun homeSwitchesStartAndStopWithTheServerRecordAndHeightStepsWithinRange() {
        login()
        // Starting at 9 means one step reaches 10, the highest the Home buttons reach.
        pillow.height = 9
        bound()
        val main = open(MainActivity::class.java)
        main.tap(R.id.iv_traction_off)
        // The values the traction switch sends when no gear or time has been picked.
        assertEquals(listOf(1, 3, 15), listOf(pillow.workState, pillow.gear, pillow.totalMinutes))
        assertEquals(R.mipmap.ic_home_switch_on, main.image(R.id.iv_traction_off))
        assertEquals(str(R.string.str_toast_traction_open), toast())
        // Each start stores a record under the user's uuid with its kind.
        AccountStandIn.await { server.records[SpUserData.user_uuid]?.kind == "traction" }
        // Kept so the stop can be checked on the same record.
        val traction = server.records.getValue(SpUserData.user_uuid)
        main.tap(R.id.iv_traction_off)
        assertEquals(0, pillow.workState)
        assertEquals(R.mipmap.ic_home_switch_off, main.image(R.id.iv_traction_off))
        // Stopping fills in the end time of that record.
        AccountStandIn.await { traction.endTime != null }
        main.tap(R.id.iv_breathing_off)
        // Breathing sends its own work state with different defaults, and its record kind is
        // "sleep".
        assertEquals(listOf(2, 4, 15), listOf(pillow.workState, pillow.gear, pillow.totalMinutes))
        AccountStandIn.await { server.records[SpUserData.user_uuid]?.kind == "sleep" }

        main.tap(R.id.iv_led_off)
        assertTrue(pillow.ledOn)
        // The LED switch turns the light on and swaps its icon.
        assertEquals(R.mipmap.ic_home_switch_on, main.image(R.id.iv_led_off))

        main.tap(R.id.iv_pillow_height_add)
        assertEquals("10", main.text(R.id.tv_pillow_height_addsub_num))
        main.tap(R.id.iv_pillow_height_add) // 10 is the top
        assertEquals(10, pillow.height)
        main.tap(R.id.iv_pillow_height_sub)
        // One step down sends 9 and the label follows.
        assertEquals(9, pillow.height)
        assertEquals("9", main.text(R.id.tv_pillow_height_addsub_num))
    }

    @Test
    fun homePresetModesVoiceReminderGuideAndTheScreensItOpens() {
        login()
        bound()
        SpTagData.is_privacy_hint = Int.MAX_VALUE
        SpTagData.isCompleteUserInfo = true // else the visitor's profile prompt can start between a tap and its check
        SpGuideData.guide_Home = false
        val main = open(MainActivity::class.java)
        Host.idle(1000)
        // The three guide steps come in this order, each dismissed by clicking its explanation.
        for (step in listOf(R.string.str_guide_home_pillow_height_explan, R.string.str_guide_home_traction_explan, R.string.str_guide_home__led_explan)) {
            val explain = Host.find(R.id.tv_explain) as TextView
            assertEquals(str(step), explain.text.toString())
            explain.performClick()
            Host.idle(500)
        }
        // The flag is stored once the last step is dismissed.
        assertTrue(SpGuideData.guide_Home)

        main.tap(R.id.iv_smart_model_off)
        popupRight()
        // The smart mode switch asks first, and only the popup's confirm sends preset 3.
        assertEquals(3, pillow.preset)
        assertEquals(R.mipmap.ic_home_switch_on, main.image(R.id.iv_smart_model_off))
        main.tap(R.id.iv_massage_model)
        popupRight()
        // The massage button also asks first and sends 5 on confirm.
        assertEquals(5, pillow.preset)
        main.tap(R.id.iv_massage_model)
        // A second tap on massage sends 0 with no popup and shows a toast.
        assertEquals(0, pillow.preset)
        assertEquals(str(R.string.str_toast_home_massage_model_close_toast_msg), toast())
        main.tap(R.id.ll_voice_check)
        // The voice row sends 0 and turns its icon off.
        assertEquals(0, pillow.voiceRemind)
        assertEquals(R.mipmap.ic_home_switch_off, main.image(R.id.iv_voice_check))

        // Each card opens WorkActivity and leaves its tab in appViewModel under APP_VIEWMODEL_TAG.
        for ((id, tab) in listOf(R.id.ll_traction to 0, R.id.ll_breathing to 1, R.id.ll_led to 2)) {
            main.tap(id)
            assertEquals(WorkActivity::class.java.name, started(main))
            assertEquals(WorkArg(tab), App.app.appViewModel.getData<WorkArg>(WorkActivity.APP_VIEWMODEL_TAG).value)
        }
        main.tap(R.id.ll_pillow_height)
        // The height row opens the adjust screen instead.
        assertEquals(AdjustActivity::class.java.name, started(main))
    }

    @Test
    fun workTractionCountsDownTakesEditsWhileRunningWarnsOfHighGearsAndStops() {
        val work = openWork(0)
        assertEquals(str(R.string.str_work_traction_title), work.text(R.id.title))
        // Gear 4 and 20 minutes are picked before start and sent with it.
        work.gear(4)
        work.minutes(20)
        work.tap(R.id.iv_start)
        assertEquals(listOf(1, 4, 20), listOf(pillow.workState, pillow.gear, pillow.totalMinutes))
        AccountStandIn.await { server.records[SpUserData.user_uuid]?.kind == "traction" }
        // The icon turns on only after work off the main thread, so until is used instead of a
        // single idle.
        until { work.image(R.id.iv_start) == R.mipmap.ic_home_switch_on }
        // One minute of looper time, so the remaining time has left the starting minute.
        Host.idle(60_000)
        assertTrue(work.page().findViewById<TextView>(R.id.tv_surplus_time).text.startsWith("19:")) // of 20:00

        // A change while running asks first and is sent only after the popup is confirmed.
        work.minutes(25)
        popupRight()
        assertEquals(25, pillow.totalMinutes)
        // A gear change while running needs two confirms; the second popup's title says the gear
        // was changed.
        work.gear(6)
        popupRight()
        assertEquals(str(R.string.str_work_gear_is_update), (Host.find(R.id.tv_title) as TextView).text.toString())
        popupRight()
        assertEquals(listOf(1, 6, 25), listOf(pillow.workState, pillow.gear, pillow.totalMinutes))

        work.tap(R.id.iv_start)
        assertEquals(0, pillow.workState)
        // A tap while running sends the stop and turns the icon off.
        assertEquals(R.mipmap.ic_home_switch_off, work.image(R.id.iv_start))
        AccountStandIn.await { server.records.getValue(SpUserData.user_uuid).endTime != null } // each resend recorded anew
    }

    @Test
    fun workBreathingTakesANewFrequencyWhileRunningAndLedFollowsColourAndLuminance() {
        val work = openWork(1)
        work.tap(R.id.iv_start)
        // Breathing opened on its own tab starts with the same defaults as from Home.
        assertEquals(listOf(2, 4, 15), listOf(pillow.workState, pillow.gear, pillow.totalMinutes))
        AccountStandIn.await { server.records[SpUserData.user_uuid]?.kind == "sleep" }
        work.gear(2)
        popupRight()
        // The new frequency is sent while breathing keeps running.
        assertEquals(listOf(2, 2), listOf(pillow.workState, pillow.gear))
        work.tap(R.id.iv_tab_traction)
        assertEquals(R.mipmap.ic_home_switch_off, work.image(R.id.iv_start)) // breathing runs, not traction

        work.tap(R.id.iv_tab_led)
        assertEquals(str(R.string.str_work_light_title), work.text(R.id.title))
        work.tap(R.id.iv_start)
        assertTrue(pillow.ledOn)
        assertEquals(R.mipmap.ic_home_switch_on, work.image(R.id.iv_start))
        // Selects colour 7, idles, then calls the finish listener as the end of a pick would.
        work.page().findViewById<LedColorAdjustView>(R.id.my_led_color).run { setSelectedColorNum(7); Host.idle(); lisSelectedFinish!!() }
        Host.idle(500)
        assertEquals(7, pillow.ledColor)
        // The page's background follows the chosen colour.
        assertEquals(R.mipmap.color_bj7, work.image(R.id.iv_led_color_change_bjcolor))
        work.page().findViewById<WorkFrequencyView>(R.id.my_led_luminance).lisSelectedFinish.invoke(4)
        Host.idle(500)
        // Luminance is sent separately and leaves the light on with its colour.
        assertEquals(listOf(true, 7, 4), listOf(pillow.ledOn, pillow.ledColor, pillow.ledLuminance))
        work.tap(R.id.iv_start)
        assertFalse(pillow.ledOn)
        // Turning the light off shows a toast.
        assertEquals(str(R.string.str_toast_led_close), toast())
    }

    @Test
    fun adjustSetsTheHeightAndDrawsItsFrame() {
        bound()
        val adjust = open(AdjustActivity::class.java)
        assertEquals(R.mipmap.height45, adjust.image(R.id.iv_height_gif)) // height 3
        // Calls the height selector's finish listener with 8, as a drag would.
        adjust.findViewById<WorkFrequencyView>(R.id.my_height_set)!!.lisSelectedFinish.invoke(8)
        Host.idle(200)
        assertEquals(8, pillow.height)
        // App keeps the height it sent to the Pillow.
        assertEquals(8, App.app.pillowHeight)
        // Six seconds of looper time let the frame change to the one for the new height.
        Host.idle(6000)
        assertEquals(R.mipmap.height120, adjust.image(R.id.iv_height_gif))
    }

    @Test
    fun mineTogglesVoiceAndClickSound() {
        bound()
        val main = open(MainActivity::class.java)
        main.tap(R.id.ll_main_tab_mine)
        main.tap(R.id.ll_mine_voice_off)
        // The voice row turns the Pillow's voice off.
        assertFalse(pillow.voiceOn)
        assertEquals(R.mipmap.ic_home_switch_off, main.image(R.id.iv_voice_state))
        main.tap(R.id.ll_mine_click_sound)
        // The click-sound row turns the Pillow's click sound on.
        assertTrue(pillow.clickSound)
        assertEquals(R.mipmap.ic_home_switch_on, main.image(R.id.iv_click_sound_state))
    }

    @Test
    fun profileCompletionPushesTheRecommendedSettingsToThePillow() {
        login()
        bound()
        // The earlier steps keep their values in static fields, so they are set here instead of
        // walking those screens.
        CompleteUserSexActivity.userSex = 1
        CompleteUserAgeActivity.userAge = "75"
        CompleteUserHeightActivity.userHeight = 188f
        CompleteUserWeightActivity.userWeight = 90f
        val need = open(CompleteUserNeedActivity::class.java)
        need.tap(R.id.tv_need_2)
        need.tap(R.id.next)
        // The recommended settings come from the server and are then written to the Pillow, so the
        // wait is on its height.
        AccountStandIn.await { pillow.height == 6 }
        assertEquals(listOf(6, 5, 2), listOf(pillow.height, pillow.towingGear, pillow.sleepFrequency))
        // The same three values are also stored as the recommendations in SpUserData.
        assertEquals(listOf(6, 5, 2), SpUserData.run { listOf(recommendPillowHeight, recommendTractionGears, recommendBreathingExercise) })
    }

    /**
     * Reads the image the update screen downloaded, to compare with what the Pillow received.
     */
    private fun downloaded() = File(PathUtils.externalAppDownloadPath + "/ble_os.bin").readBytes()

    @Test
    fun firmwareUpdateChecksTheServerSendsTheImageAndAFailedCheckIsShown() {
        login()
        // An older version than the server's, so the check offers the new one.
        pillow.firmwareVer = 1
        SpBleData.user_Bind_Ble_Name = pillow.name
        SpBleData.user_Bind_Ble_Address = pillow.address
        val update = open(BleOsUpdateActivity::class.java)
        // Before connecting, the screen shows its not-connected view.
        assertTrue(update.findViewById<View>(R.id.ble_no_conn)!!.isShown)
        Ble.connect(pillow.address) // the status frame on connecting starts the version check
        until { update.findViewById<View>(R.id.ble_new_os)!!.isShown }
        // The offer names the server's version at the end of its text.
        assertTrue(update.text(R.id.tv_new_os_explain).endsWith("v${server.firmwareVersion}"))
        // Kept so the rejected attempt can be undone afterwards.
        val code = App.app.newOsCheckCode
        // Each install confirms two dialogs, then waits for the result toast.
        fun install(result: Int) {
            update.tap(R.id.update)
            dialogOk()
            Host.idle()
            dialogOk()
            until { toast() == str(result) }
        }
        App.app.newOsCheckCode = code xor 1 // a check code the pillow rejects
        install(R.string.str_firmware_data_send_fail)
        // A rejected check code leaves the Pillow without an image.
        assertNull(pillow.firmware)
        App.app.newOsCheckCode = code
        install(R.string.str_firmware_update_wait)
        // A correct code delivers the downloaded bytes unchanged, and the stored path is cleared
        // afterwards.
        assertArrayEquals(downloaded(), pillow.firmware)
        assertEquals("", App.app.newOsPath)
        // Gathers the text of every TextView in every dialog shown, and checks one of them starts
        // with the literal progress prefix ending in 100.
        val texts = ShadowDialog.getShownDialogs().flatMap { Host.views(it.window!!.decorView) }.mapNotNull { (it as? TextView)?.text }
        assertTrue(texts.any { it.startsWith("固件已上传:100") })
    }

    @Test
    fun mainChecksAnOldPillowsFirmwareAndUpdatesIt() {
        login()
        // An older-version Pillow of another model, bound in place of the default one.
        val q2 = Pillow("tc-q2-0003", "C0:FF:EE:00:00:03").apply { firmwareVer = 1 }.install(Ble.bluetoothAdapter)
        SpBleData.user_Bind_Ble_Name = q2.name
        SpBleData.user_Bind_Ble_Address = q2.address
        open(MainActivity::class.java)
        Host.idle(3000)
        // Main checks the version on its own and shows the forced-update text in some window.
        until { Host.windows().flatMap { Host.views(it) }.any { it.isShown && (it as? TextView)?.text == str(R.string.str_firmware_old_device_force_update) } }
        popupRight()
        dialogOk()
        until { toast() == str(R.string.str_firmware_update_wait) }
        assertArrayEquals(downloaded(), q2.firmware)
        // Updating keeps the same Pillow bound.
        assertEquals(q2.address, SpBleData.user_Bind_Ble_Address)
    }

    @Test
    fun withNoPillowBoundHomeSaysSoAndAPillowThatDoesNotAnswerChangesNothing() {
        login()
        val main = open(MainActivity::class.java)
        // With nothing bound, Home shows the unconnected icon.
        assertEquals(R.mipmap.ic_home_ble_conn, main.image(R.id.iv_add_device))
        main.tap(R.id.iv_traction_off)
        // Switches refuse with a toast and keep their icon off.
        assertEquals(str(R.string.str_ble_device_no_conn), toast())
        assertEquals(R.mipmap.ic_home_switch_off, main.image(R.id.iv_traction_off))

        bound()
        // The Pillow still takes commands but sends no answers.
        pillow.answering = false
        main.tap(R.id.iv_pillow_height_add)
        Host.idle(3000)
        assertEquals(4, pillow.height) // taken, never acknowledged
        // App and the label keep the old height 3, because only an answer updates them.
        assertEquals(3, App.app.pillowHeight)
        assertEquals("3", main.text(R.id.tv_pillow_height_addsub_num))
    }
}
