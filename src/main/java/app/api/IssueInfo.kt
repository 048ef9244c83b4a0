package app.api

/**
 * What the server tells about one issue (GET v2/Editions/{id}).
 */
data class IssueInfo(
    val id: String,
)
