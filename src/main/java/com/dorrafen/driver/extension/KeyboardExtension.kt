/*
 * Extension functions show or hide the soft keyboard through InputMethodManager. They also report
 * keyboard visibility for an activity by comparing the root view's height with the visible window
 * frame.
 */
package com.dorrafen.driver.extension

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

// hide keyboard from activity if attached with an edit text that is own the activity
fun Activity.hideKeyboard() {
    val imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, a new View stands in so that there is still a view to take a window
    // token from.
    val view = currentFocus ?: View(this)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    this.window.decorView
}

fun View.hideKeyboard(){
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard(){
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // This call toggles rather than only shows, so its effect depends on whether the keyboard is
    // already open.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

}
// Listener for detecting keyboard visibility state change in activities
fun Activity.viewTreeObserver(keyboardVisible: (Boolean) -> Unit) {
    val activityRoot = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    var prevValue: Boolean? = null
    activityRoot.viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        activityRoot.getWindowVisibleDisplayFrame(rect)
        // The difference is the part of the root view that the visible frame doesn't cover.
        // Dividing by density turns pixels into dp, so 630 px at density 3.0 is 210 dp and counts
        // as visible.
        val heightDiff: Int =
            activityRoot.rootView.height - (rect.bottom - rect.top)
        val dp = heightDiff / resources.displayMetrics.density
        val value = dp > 200
        // prevValue starts as null, so the first layout always reports once and after that only
        // changes are reported. The listener is never removed here.
        if (prevValue == null || value != prevValue) {
            prevValue = value
            keyboardVisible.invoke(value)
        }
    }
}
