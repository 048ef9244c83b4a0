package app.livedata.merge

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes an issue's publication date the way article links name the edition, e.g. "2025-03-14".
 */
object ArticleUrlFormatter {
    fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
}
