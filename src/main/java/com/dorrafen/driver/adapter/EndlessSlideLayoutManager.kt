/*
 * Lays out items in a horizontal row through LinearLayoutManager. After each layout pass, if the
 * row has drifted a third of a width past either edge, every attached child is shifted by the same
 * amount back across the screen. On each horizontal scroll the library moves the children first,
 * then each child's scale is recomputed from its distance to the middle.
 */
package com.dorrafen.driver.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessSlideLayoutManager : LinearLayoutManager {
    // child views scale at 1.0 when edges, scale up to centerScale in the center.
    private var centerScale = 0f

    protected constructor() : super(null, LinearLayoutManager.HORIZONTAL, false)

    private fun offsetView(v: View, xOffset: Int) {
        v.offsetLeftAndRight(xOffset)
        // A vertical offset of zero leaves top and bottom untouched; only the horizontal move
        // takes effect.
        v.offsetTopAndBottom(0)
    }

    private fun updateChildScales() {
        val childCount = getChildCount()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                val center =
                    (getDecoratedRight(child) + getDecoratedLeft(child)).toFloat() / 2f
                val center_distance = Math.abs(center - width / 2f)
                // Scale changes linearly with distance from the middle. For example, width 1000
                // and a child centred at 750 give distance 250 and factor 1 - 250/500 = 0.5, so
                // scale = 1 + (centerScale - 1) * 0.5. Children centred half a width or more away
                // stay at 1.
                val scale = if (center_distance < width / 2f) 1f + (centerScale - 1f) * (1f - center_distance / (width / 2f)) else 1f
                child.setScaleX(scale)
                child.setScaleY(scale)
            }
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        if (getItemCount() > 0) {
            // With width 900 the breakpoints are -300 and 1200, so a wrap moves every child by
            // 1500 pixels.
            val left_breakpoint = -(width / 3)
            val right_breakpoint = width + width / 3
            val leftmost = getChildAt(0)
            if (getDecoratedRight(leftmost!!) <= left_breakpoint) {
                // leftmost child is past the left breakpoint: shift all children to the right end
                val childCount = getChildCount()
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child != null) {
                        offsetView(child, right_breakpoint - left_breakpoint)
                    }
                }
            } else {
                // This is checked only when the left side did not wrap, so at most one shift
                // happens per layout.
                val rightmost = getChildAt(getChildCount() - 1)
                if (getDecoratedLeft(rightmost!!) >= right_breakpoint) {
                    // rightmost child is past the right breakpoint: shift all children to the left end
                    val childCount = getChildCount()
                    for (i in 0 until childCount) {
                        val child = getChildAt(i)
                        if (child != null) {
                            offsetView(child, left_breakpoint - right_breakpoint)
                        }
                    }
                }
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // The library scrolls and returns the distance actually moved. Scales are refreshed
        // afterwards to match the new positions.
        val res = super.scrollHorizontallyBy(dx, recycler, state)
        updateChildScales()
        return res
    }
}
