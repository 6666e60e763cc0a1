/*
 * Listener that hides the home fragment's status notiTextView once the attached animation ends;
 * start and repeat events do nothing.
 */
package com.dorrafen.driver.fragments

import android.view.View
import android.view.animation.Animation

class HomeAnimationHideListener(
    private val fragment: HomeFragment,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // GONE also frees the view's layout space.
        fragment.binding.statusLayout.notiTextView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
