/*
 * Gives each ReadArticlesRetentionPeriod an Int title: the value RetentionPeriodLabels.labelRes
 * returns for that period.
 */
package nl.selsaren.pubble.account.ui

import app.config.ReadArticlesRetentionPeriod
import app.extensions.RetentionPeriodLabels

val ReadArticlesRetentionPeriod.title: Int
    get() = RetentionPeriodLabels.labelRes(this)
