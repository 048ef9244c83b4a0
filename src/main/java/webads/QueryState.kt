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
)
