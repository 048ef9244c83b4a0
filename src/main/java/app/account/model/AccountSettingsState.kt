package app.account.model

import app.config.NewspaperPublication
import app.config.ReadArticlesRetentionPeriod
import app.config.Region
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

/**
 * The settings part of the account screen: the chosen read-history retention, region, newspaper
 * publication and e-paper auto-deletion (each null while unset) and the metered-download switch.
 */
data class AccountSettingsState(
    val retentionPeriod: ReadArticlesRetentionPeriod?,
    val region: Region?,
    val publication: NewspaperPublication?,
    val autoDeletionStrategy: AutoDeletionStrategy?,
    val switchEnabled: Boolean,
)
