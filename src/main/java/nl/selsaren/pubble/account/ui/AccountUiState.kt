/*
 * Account screen states: Initial carries only metadata, while UiStateUpdate adds the
 * retention-period flag, merged preferences and the signed-in user, null when nobody is logged in.
 */
package nl.selsaren.pubble.account.ui

import account.Metadata
import account.UserPreferences
import app.config.UserAccount as User

sealed class AccountUiState {
    abstract val metadata: Metadata

    data class Initial(override val metadata: Metadata) :
        AccountUiState()

    data class UiStateUpdate(
        override val metadata: Metadata,
        val showReadArticlesRetentionPeriod: Boolean,
        val userPreferences: UserPreferences,
        val user: User?
    ) :
        AccountUiState()
}
