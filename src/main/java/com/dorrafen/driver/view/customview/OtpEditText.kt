/*
 * Draws an underline for each character box under an edit text with no background, with each
 * character centred over its own box. init scales the sizes by the screen density, copies the text
 * paint for the underlines and routes clicks through a wrapper that moves the caret to the end.
 * Custom selection action modes are refused.
 */
package com.dorrafen.driver.view.customview

import app.resources.ColorIds

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ActionMode
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

class OtpEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {
    private var clickListener: View.OnClickListener? = null
    private var textSize = 24f
    /**
     * init replaces this with maxLength, so six boxes are drawn.
     */
    private var boxCount = 4f
    private var baselineOffset = 8f
    private val maxLength = 6
    private var strokeWidth = 2f
    private var paint: Paint? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val multi =
            context.resources.displayMetrics.density
        strokeWidth *= multi

        paint = Paint(getPaint())
        paint!!.strokeWidth = strokeWidth
        paint!!.color = ContextCompat.getColor(context, ColorIds.colorUpperP)
        paint!!.textAlign = Paint.Align.CENTER

        // Removing the default background leaves only the underlines drawn in onDraw.
        setBackgroundResource(0)

        textSize *= multi
        baselineOffset *= multi
        boxCount = maxLength.toFloat()

        // The wrapper is installed through super, so it always runs; the override below only
        // stores the caller's listener for it to call.
        super.setOnClickListener { v: View? ->
            setSelection(text!!.length)
            clickListener?.onClick(v)
        }
    }


    override fun onDraw(canvas: Canvas) {
        val availableW = width - paddingRight - paddingLeft

        // With textSize as the gap, for example width 600, a gap of 48 and 6 boxes gives (600 -
        // 240) / 6 = 60, and x then advances by 108 per box.
        val boxW: Float = if (textSize < 0) {
            availableW / (boxCount * 2 - 1)
        } else {
            (availableW - textSize * (boxCount - 1)) / boxCount
        }

        var x = paddingLeft
        val y = height - paddingBottom
        val textWidths = FloatArray(text!!.length)
        getPaint().getTextWidths(getText(), 0, text!!.length, textWidths)

        for (i in 0 until boxCount.toInt()) {
            canvas.drawRect(x.toFloat(), y - strokeWidth, x + boxW, y.toFloat(), paint!!)
            if (text!!.length > i) canvas.drawText(
                    text!!, i, i + 1,
                    x + boxW / 2 - textWidths[i] / 2, y - baselineOffset, getPaint()
                )
            x += (if (textSize < 0) 2 * boxW else boxW + textSize.toInt()).toInt()
        }
    }


    override fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        // Any attempt to set a custom selection callback throws instead of installing it.
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }
}
