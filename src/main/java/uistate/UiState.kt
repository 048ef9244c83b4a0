package uistate

/** The main screen's bottom-navigation state under the name the episode screen uses. */
typealias UiState = BottomNavState
