/*
 * Immutable record of one issue: its dates, thumbnail, download and unzip state, and last page
 * seen.
 */
package issue

import java.util.Date

data class IssueEntity(
    val id: String,
    val publicationId: String?,
    val thumbnailUrl: String,
    val publicationDate: Date,
    val downloadedDate: Date?,
    val isZipFileDownloaded: Boolean,
    val unzipAttemptCount: Int,
    val packageDirectory: String?,
    val lastSeenPageNumber: Int
)
