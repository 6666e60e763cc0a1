// Stand-in for androidtagview's TagView (not served here): one tag, its text and a cross that asks for its removal.
package co.lujun.androidtagview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class TagView(context: Context, val text: String) : LinearLayout(context) {

    /** The tag's text. */
    val textView: TextView = TextView(context)

    /** The cross; a click on it reaches OnTagClickListener.onTagCrossClick. */
    val crossView: TextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        val padding = (8 * density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        background = GradientDrawable().apply {
            cornerRadius = 12 * density
            setColor(0x22000000)
        }
        textView.text = text
        crossView.text = "\u00D7"
        crossView.setPadding(padding, 0, 0, 0)
        addView(textView)
        addView(crossView)
    }

    interface OnTagClickListener {
        fun onTagClick(position: Int, text: String)

        fun onTagLongClick(position: Int, text: String)

        fun onSelectedTagDrag(position: Int, text: String)

        fun onTagCrossClick(position: Int)
    }
}
