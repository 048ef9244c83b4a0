package uistate

/**
 * What the main screen shows around the current screen: its bottom navigation as usual, or none
 * (sign-in, onboarding, the player, the reader and other full-screen flows set this).
 */
sealed class ConsentState {
    data object Default : ConsentState()
    data object NoBottomNavView : ConsentState()
}
