/*
 * Inflates every layout through its generated binding and checks that every public view field is
 * filled. It also checks the sex-image binding adapter. Data-binding layouts are picked from
 * R.layout by asking the app's DataBinderMapperImpl for their tag. View-binding classes are found
 * by walking target/classes, so that test needs the compiled classes to be present. The fixed
 * counts, 32 and 25, fail the tests whenever a layout is added or removed, so they must change
 * along with the layouts.
 */
package com.obverel.aiznz_new.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.obverel.aiznz_new.DataBindingProperty
import com.obverel.aiznz_new.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Each layout inflates through its binding and the binding finds every view the code reads: the
 * data-binding layouts through DataBindingUtil and the app's mapper, the others through their
 * view-binding class (the app's and the modules').
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {
    /**
     * Wrapping the application in the app theme lets themed attributes in the layouts resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AiznzTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun dataBindingLayoutsInflateThroughTheAppMapper() {
        val mapper = com.obverel.aiznz_new.DataBinderMapperImpl()
        // A layout counts as data-bound when the mapper knows its tag "layout/<name>_0".
        // getLayoutId gives 0 for every other layout.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        assertEquals(32, layouts.size)
        for (layout in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout.getInt(null), null, false)
            assertNotNull(layout.name, binding)
            assertFieldsSet(layout.name, binding)
        }
    }

    @Test
    fun viewBindingLayoutsInflateThroughTheirBinding() {
        // Class names are derived from the file paths under target/classes. Keeping only
        // ViewBinding classes that are not ViewDataBinding leaves the plain view-binding classes.
        val classes = File("target/classes").walk()
            .filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") }
            .map { Class.forName(it.relativeTo(File("target/classes")).path.removeSuffix(".class").replace('/', '.')) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !ViewDataBinding::class.java.isAssignableFrom(it) }
            .toList()
        assertEquals(25, classes.size)
        for (cls in classes) {
            // The overload with more than one parameter takes (inflater, parent, attachToParent),
            // or (inflater, parent) for a merge layout. copyOf trims the argument array to
            // whichever count the method takes.
            val inflate = cls.methods.first { it.name == "inflate" && it.parameterCount > 1 }
            val args = arrayOf<Any>(inflater, FrameLayout(context), false).copyOf(inflate.parameterCount)
            assertFieldsSet(cls.simpleName, inflate.invoke(null, *args) as ViewBinding)
        }
    }

    @Test
    fun userSexImageShowsTheIconOfTheSex() {
        val image = ImageView(context)
        // Sex 0 expects no drawable, which the elvis below maps to 0. Sexes 1 and 2 expect the
        // unselected boy and girl icons.
        val icons = listOf(1 to R.mipmap.ic_user_info_boy_unselected, 2 to R.mipmap.ic_user_info_girl_unselected, 0 to 0)
        for ((sex, icon) in icons) {
            DataBindingProperty.setUserSexImg(image, sex)
            // createdFromResId gives the resource the shown drawable was loaded from.
            assertEquals("sex $sex", icon, image.drawable?.let { shadowOf(it).createdFromResId } ?: 0)
        }
    }

    /** Every public view (or included binding) field of the binding holds a view. */
    private fun assertFieldsSet(name: String, binding: Any) {
        // Only fields whose type is a View or a ViewBinding are checked, so included layouts must
        // be bound as well. Other public fields are skipped.
        val fields = binding.javaClass.fields.filter {
            View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type)
        }
        for (field in fields) assertNotNull("$name.${field.name}", field.get(binding))
    }
}
