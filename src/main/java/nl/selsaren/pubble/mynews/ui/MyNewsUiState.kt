package nl.selsaren.pubble.mynews.ui

import app.config.MyNewsTab

/**
 * My News screen states: Loading, or an update with tabs (default empty) and login status (default
 * true).
 */
internal sealed class MyNewsUiState {

    internal data object Loading : MyNewsUiState()

    internal data class OnMyNewsUiStateUpdate(
        val tabs: List<MyNewsTab> = emptyList(),
        val isLoggedIn: Boolean = true,
    ) : MyNewsUiState()
}
