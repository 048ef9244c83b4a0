package toolbar

/**
 * The title the main screen's toolbar shows for the current page.
 */
sealed class MainScreenTitle {
    /** The app's own title. */
    object Default : MainScreenTitle()
}
