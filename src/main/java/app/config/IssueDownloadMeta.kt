package app.config

/**
 * Whether and where an issue's package can be downloaded (GET v2/Editions/{id}).
 */
data class IssueDownloadMeta(
    val available: Boolean?,
    val downloadUrl: String?,
    val isAuthorized: Boolean?,
    val notAuthorizedReason: DownloadDenyReason?,
)
