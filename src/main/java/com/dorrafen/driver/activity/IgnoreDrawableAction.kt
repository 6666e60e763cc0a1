package com.dorrafen.driver.activity

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Lambda

/**
 * Callback that accepts a drawable, possibly null, and ignores it.
 */
internal object IgnoreDrawableAction : Lambda<Unit>(1), (Drawable?) -> Unit {
    override operator fun invoke(dr: Drawable?) {}
}
