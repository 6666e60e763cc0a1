/*
 * Feeds every touch to a GestureDetector. It calls the overridable onSwipeTop hook only for a
 * fling that is upward, mostly vertical and fast enough.
 */
package utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

// A touch listener that reports an upward fling, a swipe of at least 100 px at 100 px/s.
open class SwipeListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event keeps the rest of the gesture coming; without it no fling would
        // be seen.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val dy = e2.y - e1.y
            // y grows downward, so a move from 500 to 380 gives dy = -120. That passes if the x
            // change is under 120 px and the vertical speed is over 100.
            if (dy < -SWIPE_DISTANCE && abs(dy) > abs(e2.x - e1.x) && abs(velocityY) > SWIPE_VELOCITY) {
                onSwipeTop()
                return true
            }
            return false
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeTop() {}

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
