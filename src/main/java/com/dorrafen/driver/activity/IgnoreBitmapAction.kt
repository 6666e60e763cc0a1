package com.dorrafen.driver.activity

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

/**
 * Callback that accepts a bitmap, possibly null, and does nothing with it.
 */
internal object IgnoreBitmapAction : Lambda<Unit>(1), (Bitmap?) -> Unit {
    override operator fun invoke(bmp: Bitmap?) {}
}
