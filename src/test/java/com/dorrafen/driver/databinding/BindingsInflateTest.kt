package com.dorrafen.driver.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.dorrafen.driver.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every binding class inflates its layout through its own inflate (or binds it), so a missing or mistyped view fails. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingFindsItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val names = File("src/main/java/com/dorrafen/driver/databinding").list()!!
            .filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }.sorted()
        val failures = ArrayList<String>()
        for (name in names) {
            val type = Class.forName("com.dorrafen.driver.databinding.$name")
            try {
                val own = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
                if (own != null) {
                    own.invoke(null, inflater)
                } else {
                    val layout = name.removeSuffix("Binding").replace(Regex("(?<=[a-z0-9])([A-Z])"), "_$1").lowercase()
                    // A binding of a layout the app inflates itself carries that layout's name, less "_view" for one.
                    val field = R.layout::class.java.fields.first { it.name == layout || it.name == layout.removeSuffix("_view") }
                    val id = field.getInt(null)
                    val view = inflater.inflate(id, FrameLayout(context), false)
                    type.getMethod("bind", View::class.java).invoke(null, view)
                }
            } catch (e: Exception) {
                failures.add("$name: ${(e.cause ?: e).toString().take(200)}")
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
