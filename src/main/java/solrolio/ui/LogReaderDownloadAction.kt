/*
 * Logs a reader-download analytics event for an issue, with its publication date formatted as
 * day-month-year in the locale from LocaleSettings.
 */
package solrolio.ui

import db.AnalyticsEvent
import app.analytics2.PublicationDate
import localization.LocaleSettings
import app.config.Newspaper
import java.text.SimpleDateFormat
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel

internal suspend fun SolroLioViewModel.logReaderDownload(issue: Newspaper) {

    val formatter = SimpleDateFormat("dd-MM-yyyy", LocaleSettings.locale)

    PublicationDate(date = formatter.format(issue.publicationDate)).also {
        analytics.logEvent(
            AnalyticsEvent.ReaderDownloadEvent(readerDownloadDate = it)
        )
    }

}
