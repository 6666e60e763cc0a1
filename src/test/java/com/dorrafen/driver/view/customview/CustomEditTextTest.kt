package com.dorrafen.driver.view.customview

import android.text.InputType
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.resources.ResourceIds
import com.dorrafen.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomEditTextTest {

    private fun passwordField(): CustomEditText {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.label, "Password")
            .addAttribute(R.attr.labelBold, "false")
            .addAttribute(R.attr.limitEnabled, "false")
            .addAttribute(R.attr.strengthWatcher, "true")
            .addAttribute(R.attr.showPassword, "true")
            .addAttribute(android.R.attr.inputType, (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD).toString())
            .build()
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)
        return CustomEditText(context, attrs)
    }

    @Test
    fun passwordFieldRatesWhatIsTyped() {
        val field = passwordField()
        assertEquals("Password", field.findViewById<TextView>(ResourceIds.label).text.toString())
        assertEquals(View.VISIBLE, field.findViewById<View>(ResourceIds.visibilityButton).visibility)

        field.editText!!.setText("abcd")
        assertEquals(View.VISIBLE, field.findViewById<View>(ResourceIds.strengthPanel).visibility)
        assertTrue(field.findViewById<TextView>(ResourceIds.strengthLabel).text.startsWith("Weak"))
        assertEquals(30, field.findViewById<ProgressBar>(ResourceIds.strengthBar).progress)
        assertFalse(field.isPasswordValid())

        field.editText!!.setText("Rq7#wMx2")
        assertTrue(field.findViewById<TextView>(ResourceIds.strengthLabel).text.startsWith("Strong"))
        assertTrue(field.isPasswordValid())
    }

    @Test
    fun passwordWithARunOfLettersIsRejected() {
        val field = passwordField()
        field.editText!!.setText("Xabc#9Qz")
        assertTrue(field.findViewById<TextView>(ResourceIds.strengthLabel).text.contains("easily guessable"))
        assertFalse(field.isPasswordValid())
    }
}
