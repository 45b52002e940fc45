package com.obverel.aiznz_new.weight

import android.app.Application
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.ContextThemeWrapper
import android.widget.ImageView
import com.obverel.aiznz_new.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The login form's own input views: the password eye toggle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputViewsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AiznzTheme)

    @Test
    fun pswEyeTogglesBetweenMaskedAndPlain() {
        val view = PswEtView(context)
        val et = view.editText()
        val eye = view.findViewById<ImageView>(R.id.iv_psw_eye)
        assertTrue(et.transformationMethod is PasswordTransformationMethod)
        eye.performClick()
        assertNull(et.transformationMethod)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, et.inputType)
        eye.performClick()
        assertTrue(et.transformationMethod is PasswordTransformationMethod)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, et.inputType)
    }
}
