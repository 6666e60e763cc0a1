/*
 * Draws the view's drawable cropped to a circle, with an optional ring behind it. Border width,
 * colour and shadow come from styled attributes at construction. onMeasure takes the parent's size
 * when one is given. onDraw turns the drawable into a bitmap, scales it to the smaller canvas side
 * and paints two concentric circles: first the border paint, then the image through a clamped
 * shader. diameter is recomputed on every draw, and measurement falls back to it only when the
 * parent sets no constraint.
 */
package com.dorrafen.driver.view.customview

import app.resources.ArrayIds
import app.resources.StyleableRes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

class CircularImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = ArrayIds.arrayFirst) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val imagePaint = Paint()
    private val borderPaint = Paint().apply {
        isAntiAlias = true
    }

    private var diameter = 0
    private var borderWidth = 0

    init {
        imagePaint.isAntiAlias = true

        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.circularImageView, defStyleAttr, 0)
        if (typedArray.getBoolean(StyleableRes.circularImageViewBorder, true)) {
            // Converts 4 dp to pixels and rounds to the nearest whole pixel. For example, density
            // 2.75 gives 11.0 + 0.5, which becomes 11.
            val defaultBorderSize = (4 * this.getContext().resources.displayMetrics.density + 0.5f).toInt()
            setBorderWidth(typedArray.getDimensionPixelOffset(StyleableRes.circularImageViewBorderWidth, defaultBorderSize))
            setBorderColor(typedArray.getColor(StyleableRes.circularImageViewBorderColor, Color.WHITE))
        }
        if (typedArray.getBoolean(StyleableRes.circularImageViewShadow, false)) {
            enableShadow()
        }
        typedArray.recycle()
        this.isDrawingCacheEnabled = true

    }

    private fun measureWidth(measureSpec: Int): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // Under UNSPECIFIED the size is diameter, which stays 0 until the first onDraw has run.
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            // The parent has imposed an exact size or an upper limit.
            result = specSize
        } else {
            // The parent has not imposed any constraint on the child.
            result = diameter
        }
        return result

    }

    private fun measureHeight(measureSpecHeight: Int): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpecHeight)
        val specSize = MeasureSpec.getSize(measureSpecHeight)

        if (specMode === MeasureSpec.EXACTLY || specMode === MeasureSpec.AT_MOST) {
            // The parent has imposed an exact size or an upper limit.
            result = specSize
        } else {
            // The parent has not imposed any constraint on the child.
            result = diameter
        }

        // Adds 2 px to whatever size was chosen, so an EXACTLY spec of 100 yields a measured
        // height of 102.
        return result + 2

    }

    fun enableShadow() {
        // Switches the view to a software layer with borderPaint, then gives that paint a black
        // shadow with radius 4 px, shifted 2 px down, drawn under the border circle.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint)
        borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK)
    }


    /**
     * A BitmapDrawable's own bitmap is returned as is. Any other drawable is rendered into a new
     * ARGB_8888 bitmap at its intrinsic size.
     */
    fun toBitmap(drawable: Drawable?): Bitmap? {
        var bitmap: Bitmap?
        if (drawable  == null) {
            return null
        } else if (drawable is BitmapDrawable) {
            return drawable.bitmap
        } else {
            bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            var canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = toBitmap(drawable)
        bitmap?.let {
            val circleCenter: Int
            // diameter becomes the smaller of the canvas width and height.
            diameter = (canvas.width)
            if (canvas.height < diameter) {
                diameter = (canvas.height)
            }
            // Both sides are scaled to diameter, so a non-square image is stretched rather than
            // cropped. Passing false turns off filtering during scaling.
            val bitmapShader = BitmapShader(Bitmap.createScaledBitmap(bitmap, diameter, diameter, false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

             imagePaint.shader = bitmapShader
              // Worked example: with diameter 200 and border 11, circleCenter = (200 - 22) / 2 =
              // 89 and the centre is at 100. The border radius is 89 + 11 - 4 = 96 and the image
              // radius is 89 - 4 = 85, leaving an 11 px ring.
              circleCenter = (diameter - borderWidth * 2) / 2
             // The border is drawn first so the image circle covers its middle. The 4 px taken off
             // both radii leaves room for the shadow offset.
             canvas.drawCircle((circleCenter + borderWidth).toFloat(), (circleCenter + borderWidth).toFloat(), (diameter - borderWidth * 2) / 2 + borderWidth - 4.0f, borderPaint)
             // The shader is anchored at the canvas origin, so the scaled bitmap's centre lines up
             // with the circle centre at (circleCenter + borderWidth).
             canvas.drawCircle((circleCenter + borderWidth).toFloat(), (circleCenter + borderWidth).toFloat(), (diameter - borderWidth * 2) / 2 - 4.0f, imagePaint)

        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    /**
     * The width is in pixels and is only used in onDraw. invalidate causes the ring to be redrawn.
     */
    fun setBorderWidth(borderWidth: Int) {
        this.borderWidth = borderWidth
        this.requestLayout()
        this.invalidate()

    }

    fun setBorderColor(borderColor: Int) {
        borderPaint.color = borderColor
        this.invalidate()
    }
}
