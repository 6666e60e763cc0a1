/*
 * When the notice hide animation ends, this listener removes noticeMessage from the layout. If the
 * notice is unread, it then pulses noticeImage between its current scale and half size for six
 * seconds, and afterwards restores it to full size.
 */
package com.dorrafen.driver.fragments

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation

class NoticeAnimationHideListener(private val fragment: EnrouteFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        fragment.noticeMessage.visibility = View.GONE
        if (!fragment.isRead) {
            // Each property is given only one value, so it animates from the current scale to 0.5.
            // REVERSE with INFINITE repeats makes it shrink and grow back once every two seconds.
            val pvhX = PropertyValuesHolder.ofFloat("scaleX", 0.5f)
            val pvhY = PropertyValuesHolder.ofFloat("scaleY", 0.5f)
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                fragment.noticeImage, pvhX, pvhY
            )
            animator.duration = 1000
            animator.repeatMode = ObjectAnimator.REVERSE
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.start()
            // Only this delayed task stops the endless animator: after 6000 ms, which is three
            // shrink-and-grow cycles. The scale is then set to 1.0 explicitly.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                animator.end()
                fragment.noticeImage.scaleX = 1.0f
                fragment.noticeImage.scaleY = 1.0f
            }, 6000)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
