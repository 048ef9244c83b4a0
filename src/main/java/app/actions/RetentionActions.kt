/*
 * Carries a new retention period for read articles, and the abstract property lets code read the
 * period from any case.
 */
package app.actions

import app.config.ReadArticlesRetentionPeriod

interface RetentionActions {
    sealed class RetentionAction {
        abstract val retentionPeriod: ReadArticlesRetentionPeriod
        data class SetRetentionPeriod(override val retentionPeriod: ReadArticlesRetentionPeriod) : RetentionAction()
    }
}
