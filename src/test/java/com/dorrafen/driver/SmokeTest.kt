package com.dorrafen.driver

import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun starts() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals("Driver", ctx.getString(R.string.app_name))
        val b = MaterialButton(ContextThemeWrapper(ctx, R.style.AppTheme))
        LinearLayout(ctx).addView(b)
    }
}
