/*
 * No-op callback for a loaded bitmap; the argument, null or not, is discarded.
 */
package com.dorrafen.driver.activity

import android.graphics.Bitmap

internal object IgnoreBitmapAction : (Bitmap?) -> Unit {
    override operator fun invoke(bmp: Bitmap?) {}
}
