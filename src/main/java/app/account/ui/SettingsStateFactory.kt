/*
 * Builds an AccountSettingsState from the given values, passing every nullable argument through
 * unchanged; the operator is marked suspend, so it can only be called from a coroutine or another
 * suspend function.
 */
package app.account.ui

import app.account.model.AccountSettingsState
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import app.config.NewspaperPublication
import app.config.ReadArticlesRetentionPeriod
import app.config.Region

class SettingsStateFactory {

    suspend operator fun invoke(
        retentionPeriod: ReadArticlesRetentionPeriod?,
        region: Region?,
        publication: NewspaperPublication?,
        autoDeletionStrategy: AutoDeletionStrategy?,
        switchEnabled: Boolean
    ) = AccountSettingsState(retentionPeriod, region, publication, autoDeletionStrategy, switchEnabled)
}
