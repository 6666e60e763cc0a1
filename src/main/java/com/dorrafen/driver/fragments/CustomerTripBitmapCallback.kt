/*
 * A Bitmap callback that ignores its argument and does nothing.
 */
package com.dorrafen.driver.fragments

import android.graphics.Bitmap

val CustomerTripBitmapCallback: (Bitmap) -> Unit = { }
