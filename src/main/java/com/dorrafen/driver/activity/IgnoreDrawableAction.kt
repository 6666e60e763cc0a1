/*
 * No-op callback for a loaded drawable; the argument, null or not, is discarded.
 */
package com.dorrafen.driver.activity

import android.graphics.drawable.Drawable

internal object IgnoreDrawableAction : (Drawable?) -> Unit {
    override operator fun invoke(dr: Drawable?) {}
}
