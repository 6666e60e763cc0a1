/*
 * Chains the notice animations: when the show animation ends, the fragment's noticeAnimationHide
 * is called. Start and repeat events are ignored.
 */
package com.dorrafen.driver.fragments

import android.view.animation.Animation

class NoticeAnimationShowListener(private val fragment: EnrouteFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        fragment.noticeAnimationHide()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
