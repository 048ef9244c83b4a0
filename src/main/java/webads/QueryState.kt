package webads

import app.ads.adapter.QueryData
import java.util.Date

/**
 * The advertisement query as the user has narrowed it: the list's own arguments plus the typed
 * keyword and the chosen date range; null leaves that filter off.
 */
data class QueryState(
    val queryData: QueryData,
    val searchKeyword: String?,
    val dateFrom: Date?,
    val dateTill: Date?
) {
    /** The names the screen's observers read the query by. */
    val webAdvertisementType get() = queryData.webAdvertisementType
    val keyword get() = searchKeyword
    val from get() = dateFrom
    val till get() = dateTill

    /** This query from [from] on (the date setter's form of copy). */
    fun copy(from: Date?) = copy(dateFrom = from)
}
