/*
 * Draws a TextView with a horizontal line in the line color, two pixels thick, across its full
 * width at y = 25, on top of the normal text drawing.
 */
package com.dorrafen.driver.fragments.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ColorIds

class CustomTextView : AppCompatTextView {
    private var paint: Paint? = null
    private var mColor: Int = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }


    /**
     * All three constructors call this, so the paint is set up before the first onDraw.
     */
    private fun init(ctx: Context) {
        val res = ctx.resources
        mColor = res.getColor(ColorIds.lineColor)
        paint = Paint()
        paint!!.color = mColor
        paint!!.strokeWidth = 2f
    }


    // draws a horizontal line across the whole width at y = 25
    override fun onDraw(canvas: Canvas) {
        // The line is drawn after the text, so it appears over any text at that height.
        super.onDraw(canvas)
        val w = this.width
        canvas.drawLine(0f, 25f, w.toFloat(), 25f, paint!!)
    }

}
