package uistate

/**
 * Whether the main screen shows its bottom navigation bar: screens that need the whole height
 * (bootstrap, player, reader, account pages) set [NoBottomNavView] on the main view model, and
 * MainActivity shows the bar only in [Default].
 */
enum class BottomNavState {
    Default,
    NoBottomNavView,
}
