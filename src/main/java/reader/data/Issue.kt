package reader.data

import java.util.Date

/**
 * A newspaper issue as the device keeps it: where its unzipped package lies and how far it was
 * read. It holds the same values as the stored IssueEntity.
 */
data class Issue(
    val id: String,
    val publicationId: String?,
    val thumbnailUrl: String,
    val publicationDate: Date,
    val downloadedDate: Date?,
    val isZipFileDownloaded: Boolean,
    val unzipAttemptCount: Int,
    val packageDirectory: String?,
    val lastSeenPageNumber: Int,
)
