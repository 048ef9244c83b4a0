package app.analytics2

/**
 * Parameters of search events.
 */
sealed class AnalyticsPayload {

    /** A search for a keyword, as typed. */
    data class SearchKeywordEvent(val term: String) : AnalyticsPayload()
}
