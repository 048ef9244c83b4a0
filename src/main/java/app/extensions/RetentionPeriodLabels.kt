/*
 * An exhaustive mapping from retention period to string resource id.
 */
package app.extensions

import androidx.annotation.StringRes
import app.config.ReadArticlesRetentionPeriod

/**
 * The label the settings show for each read-history retention period.
 */
object RetentionPeriodLabels {
    /**
     * JvmStatic with JvmName lets Java call getLabelRes(period) directly. The when has no else
     * branch, so a new period needs a label here or the code won't compile.
     */
    @JvmStatic
    @JvmName("getLabelRes")
    @StringRes
    fun labelRes(period: ReadArticlesRetentionPeriod): Int = when (period) {
        ReadArticlesRetentionPeriod.OneWeek -> R.string.read_articles_retention_one_week
        ReadArticlesRetentionPeriod.OneMonth -> R.string.read_articles_retention_one_month
        ReadArticlesRetentionPeriod.ThreeMonths -> R.string.read_articles_retention_three_months
        ReadArticlesRetentionPeriod.OneYear -> R.string.read_articles_retention_one_year
    }
}
