package app.account.ui

import nl.selsaren.pubble.account.ui.AccountUiState

/** The region and publication rows show when the app lets the user choose either. */
val AccountUiState.UiStateUpdate.myNewsSettingsEnabled: Boolean
    get() = metadata.regionSelectionEnabled || metadata.publicationSelectionEnabled
