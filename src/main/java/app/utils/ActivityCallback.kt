package app.utils

// The host activity's handling of the toolbar home button, called by ContentFragment.onHomePressed.
interface ActivityCallback {
    fun onHomeButtonPressed()
}
