package com.obverel.aiznz_new.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.obverel.aiznz_new.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Each layout inflates and its binding finds every view the code reads. The data-binding layouts
 * are bound the way the app's DataBinderMapperImpl does it: tag check, then the *BindingImpl.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsInflateTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AiznzTheme)
    private val inflater = LayoutInflater.from(context)

    private val dataBindings: List<Pair<Int, (View) -> ViewDataBinding>> = listOf(
        R.layout.activity_account_safe to { ActivityAccountSafeBindingImpl(null, it) },
        R.layout.activity_ble_os_update to { ActivityBleOsUpdateBindingImpl(null, it) },
        R.layout.activity_complete_user_need to { ActivityCompleteUserNeedBindingImpl(null, it) },
        R.layout.activity_complete_user_sex to { ActivityCompleteUserSexBindingImpl(null, it) },
        R.layout.activity_country_code to { ActivityCountryCodeBindingImpl(null, it) },
        R.layout.activity_device_list to { ActivityDeviceListBindingImpl(null, it) },
        R.layout.activity_help to { ActivityHelpBindingImpl(null, it) },
        R.layout.activity_login_email to { ActivityLoginEmailBindingImpl(null, it) },
        R.layout.activity_main to { ActivityMainBindingImpl(null, it) },
        R.layout.activity_main_old to { ActivityMainOldBindingImpl(null, it) },
        R.layout.activity_multi_language to { ActivityMultiLanguageBindingImpl(null, it) },
        R.layout.activity_reset_psw to { ActivityResetPswBindingImpl(null, it) },
        R.layout.activity_set_login_psw to { ActivitySetLoginPswBindingImpl(null, it) },
        R.layout.activity_setting to { ActivitySettingBindingImpl(null, it) },
        R.layout.activity_start to { ActivityStartBindingImpl(null, it) },
        R.layout.activity_user_destroy to { ActivityUserDestroyBindingImpl(null, it) },
        R.layout.activity_user_update_phone to { ActivityUserUpdatePhoneBindingImpl(null, it) },
        R.layout.activity_work to { ActivityWorkBindingImpl(null, it) },
        R.layout.fragment_home to { FragmentHomeBindingImpl(null, it) },
        R.layout.fragment_mine to { FragmentMineBindingImpl(null, it) },
    )

    private val viewBindings: List<() -> ViewBinding> = listOf(
        { IncludeTitleLeftivRighttextBinding.inflate(inflater) },
        { ItemAdapterCountryCodeBinding.inflate(inflater) },
        { PsCustomAlbumFolderItemBinding.inflate(inflater) },
        { PsCustomItemGridAudioBinding.inflate(inflater) },
        { PsCustomBottomNavBarBinding.inflate(inflater, RelativeLayout(context)) },
        { PsCustomCompleteSelectedLayoutBinding.inflate(inflater, LinearLayout(context)) },
        { ViewMergePhoneEtBinding.inflate(inflater, FrameLayout(context)) },
        { ViewMergePswEtBinding.inflate(inflater, FrameLayout(context)) },
    )

    @Test
    fun dataBindingLayoutsBindEveryField() {
        for ((layout, bind) in dataBindings) {
            val root = inflater.inflate(layout, null, false)
            val name = context.resources.getResourceEntryName(layout)
            assertEquals("layout/${name}_0", root.tag)
            val binding = bind(root)
            assertSame(name, root, binding.root)
            assertFieldsSet(name, binding)
        }
    }

    @Test
    fun viewBindingLayoutsBindEveryField() {
        for (inflate in viewBindings) {
            val binding = inflate()
            assertNotNull(binding.root)
            assertFieldsSet(binding.javaClass.simpleName, binding)
        }
    }

    /** Every public view (or included binding) field of the binding holds a view. */
    private fun assertFieldsSet(name: String, binding: Any) {
        val fields = binding.javaClass.fields.filter {
            View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type)
        }
        for (field in fields) assertNotNull("$name.${field.name}", field.get(binding))
    }
}
