package app.utils

// The host activity's handling of a back press, called by ContentFragment.onBackPressed.
interface BackPressCallback {
    fun onBackButtonPressed()
}
