package app.utils

// What the toolbar's navigation button shows and does in RootActivity.setToolBar.
enum class NavigationIcon {
    BACK, DRAWER, DISABLE_DRAWER_N_BACK
}
