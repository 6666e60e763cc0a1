// Stand-in for androidtagview's TagContainerLayout (not served here): a ViewGroup that flows its tags into rows.
package co.lujun.androidtagview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Shows one TagView per tag, left to right, starting a new row when the next tag does not fit.
 * Clicks on a tag, a long click, and a click on its cross go to the OnTagClickListener with the
 * tag's position.
 */
class TagContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val spacing = (6 * resources.displayMetrics.density).toInt()

    private var onTagClickListener: TagView.OnTagClickListener? = null

    fun setTags(tags: List<String>?) {
        removeAllViews()
        tags?.forEach { addView(createTagView(it)) }
    }

    fun removeTag(position: Int) {
        if (position < 0 || position >= childCount) {
            return
        }
        removeViewAt(position)
    }

    fun setOnTagClickListener(listener: TagView.OnTagClickListener?) {
        onTagClickListener = listener
    }

    private fun createTagView(text: String): TagView {
        val tagView = TagView(context, text)
        tagView.textView.setOnClickListener {
            onTagClickListener?.onTagClick(indexOfChild(tagView), text)
        }
        tagView.textView.setOnLongClickListener {
            onTagClickListener?.onTagLongClick(indexOfChild(tagView), text)
            true
        }
        tagView.crossView.setOnClickListener {
            onTagClickListener?.onTagCrossClick(indexOfChild(tagView))
        }
        return tagView
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxRowWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var rowWidth = 0
        var rowHeight = 0
        var widest = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            if (rowWidth > 0 && rowWidth + spacing + childWidth > maxRowWidth) {
                widest = maxOf(widest, rowWidth)
                height += rowHeight + spacing
                rowWidth = 0
                rowHeight = 0
            }
            rowWidth += if (rowWidth > 0) spacing + childWidth else childWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        widest = maxOf(widest, rowWidth)
        height += rowHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            val childWidth = child.measuredWidth
            if (x > paddingLeft && x + childWidth > maxRight) {
                x = paddingLeft
                y += rowHeight + spacing
                rowHeight = 0
            }
            child.layout(x, y, x + childWidth, y + child.measuredHeight)
            x += childWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
