package account

import app.config.NewspaperPublication
import app.config.ReadArticlesRetentionPeriod
import app.config.Region
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

/**
 * The stored preferences the account screen shows, one value from each preference stream.
 */
data class UserPreferences(
    val fontScale: Int,
    val region: Region?,
    val publication: NewspaperPublication?,
    val readArticlesRetentionPeriod: ReadArticlesRetentionPeriod?,
    val autoDeletionStrategy: AutoDeletionStrategy,
    /** The metered-download (mobile data) warning. */
    val switchEnabled: Boolean = false
) {
    val retentionPeriod: ReadArticlesRetentionPeriod? get() = readArticlesRetentionPeriod
}
