/*
 * Turns ViewPager2 into a stacked carousel: each page is scaled, faded, raised and shifted
 * according to its offset from the centre. Pages at or beyond one position away are fixed at the
 * side scale and alpha. Pages between -1 and 1 are interpolated linearly, so a page slides
 * smoothly from the centre look to the side look as it is swiped.
 */
package com.dorrafen.driver.fragments

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

class NewJobDetailPageTransformer : ViewPager2.PageTransformer {
    private var DEFAULT_TRANSLATION_X: Float = 0.0f
    /**
     * The horizontal shift is the page width divided by this factor for each unit of position,
     * pulling side pages back towards the centre.
     */
    private val DEFAULT_TRANSLATION_FACTOR: Float = 2.5f

    private val SCALE_FACTOR: Float = 0.14f
    private val DEFAULT_SCALE: Float = 1.0f
    private val X_SCALE: Float = 0.9f


    private val ALPHA_FACTOR: Float = 0.1f
    private val DEFAULT_ALPHA: Float = 1.0f
    private val ALPHA_LITE: Float = 0.9f

    override fun transformPage(page: View, position: Float) {

        // Pages further from the centre are drawn lower.
        ViewCompat.setTranslationZ(page, -Math.abs(position))


        // 0.9 - 0.14 * 0.5 = 0.83, the scale used for side pages; pages mid-swipe are scaled
        // between 1.0 and this.
        val reverseScaleFactor = (X_SCALE - (SCALE_FACTOR * 0.5f))

        // For example, position 0.5 gives 1 - 0.17 * 0.5 = 0.915, with alpha 0.95 and a
        // translationX of -0.2 times the page width.
        val scaleFactor = (DEFAULT_SCALE - ((DEFAULT_SCALE - reverseScaleFactor) * Math.abs(position)))

        val alphaFactor = (DEFAULT_ALPHA - (ALPHA_FACTOR * Math.abs(position)))


        // Positions are compared by range, so pages mid-swipe between -1 and 1 are
        // interpolated by the centre branch.
        if (position <= -1.0f) {

            page.scaleX = reverseScaleFactor
            page.scaleY = reverseScaleFactor
            // At position -1 this shifts the page right by 0.4 of its width, so it overlaps the
            // centre page.
            page.translationX = -page.width.toFloat() / DEFAULT_TRANSLATION_FACTOR * position
            page.alpha = ALPHA_LITE

        } else if (position < 1.0f) {

            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
            // This replaces the -|position| Z set above, so every page strictly between -1 and 1
            // is drawn above the side pages.
            page.translationZ = 10.0f

            page.translationX = -page.width.toFloat() / DEFAULT_TRANSLATION_FACTOR * position


            page.alpha = alphaFactor

        } else if (position >= 1.0f) {

            page.scaleX = reverseScaleFactor
            page.scaleY = reverseScaleFactor
            page.translationX = -page.width.toFloat() / DEFAULT_TRANSLATION_FACTOR * position
            page.alpha = ALPHA_LITE

        } else {
            page.translationX = DEFAULT_TRANSLATION_X
            page.scaleX = reverseScaleFactor
            page.scaleY = reverseScaleFactor
            page.alpha = DEFAULT_ALPHA
        }

    }

}
