/*
 * Drawable callback that ignores its argument, for callers that need a do-nothing handler.
 */
package com.dorrafen.driver.chat

import android.graphics.drawable.Drawable

object EnRouteDrawableCallback : Function1<Drawable?, Unit> {
    override fun invoke(drawable: Drawable?) {
        // No operation
    }
}
