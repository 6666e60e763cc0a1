package app.utils

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import java.util.HashMap

abstract class KeyboardLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        private val viewCache = HashMap<Any, Any>()

        /**
         * Hides the soft keyboard shown for the window of the given view
         * @param activeView The currently focused view
         */
        fun hideKeyboard(activeView: View) {
            val inputManager = activeView.context
                .getSystemService(Context.INPUT_METHOD_SERVICE)
            (inputManager as InputMethodManager).hideSoftInputFromWindow(
                activeView.windowToken, 0
            )
        }

    }
}
