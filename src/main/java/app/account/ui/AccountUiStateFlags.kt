package app.account.ui

import app.config.AppConfiguration
import nl.selsaren.pubble.account.ui.AccountUiState

/** The region and publication rows show when the app lets the user choose either. */
val AccountUiState.UiStateUpdate.myNewsSettingsEnabled: Boolean
    get() = metadata.regionSelectionEnabled || metadata.publicationSelectionEnabled

/** The reading-history part of the app's configuration, as the account screen reads it. */
class ReadingHistoryConfiguration(val enabled: Boolean)

val AppConfiguration.readingHistory: ReadingHistoryConfiguration
    get() = ReadingHistoryConfiguration(myNewsConfiguration.readingHistoryEnabled)
