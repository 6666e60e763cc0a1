/*
 * A Drawable callback that ignores its argument and does nothing.
 */
package com.dorrafen.driver.fragments

import android.graphics.drawable.Drawable

val CustomerTripDrawableCallback: (Drawable) -> Unit = { }
