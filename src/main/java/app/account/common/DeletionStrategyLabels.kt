/*
 * Maps each auto-deletion strategy to its label string resource.
 */
package app.account.common

import androidx.annotation.StringRes
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

/**
 * The label the settings show for each e-paper auto-deletion strategy.
 */
object DeletionStrategyLabels {
    /**
     * Java callers see this method as getLabelRes.
     */
    @JvmStatic
    @JvmName("getLabelRes")
    @StringRes
    fun labelRes(strategy: AutoDeletionStrategy): Int = when (strategy) {
        AutoDeletionStrategy.Never -> R.string.auto_deletion_never
        AutoDeletionStrategy.AfterOneDay -> R.string.auto_deletion_after_one_day
        AutoDeletionStrategy.AfterOneWeek -> R.string.auto_deletion_after_one_week
        AutoDeletionStrategy.AfterTwoWeeks -> R.string.auto_deletion_after_two_weeks
        AutoDeletionStrategy.AfterOneMonth -> R.string.auto_deletion_after_one_month
    }
}
