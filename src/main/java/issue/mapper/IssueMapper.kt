/*
 * Copies a stored issue row into the reader's Issue model field by field, with no defaults or
 * checks. Every value, null included, passes through unchanged.
 */
package issue.mapper

import issue.IssueEntity
import reader.data.Issue

object IssueMapper {
    fun toIssue(entity: IssueEntity): Issue = Issue(
        id = entity.id,
        publicationId = entity.publicationId,
        thumbnailUrl = entity.thumbnailUrl,
        publicationDate = entity.publicationDate,
        downloadedDate = entity.downloadedDate,
        isZipFileDownloaded = entity.isZipFileDownloaded,
        unzipAttemptCount = entity.unzipAttemptCount,
        packageDirectory = entity.packageDirectory,
        lastSeenPageNumber = entity.lastSeenPageNumber,
    )
}
