/*
 * Converts the server's issue package metadata into the app's download metadata.
 */
package app.mapping

import app.config.DownloadDenyReason
import app.config.IssueDownloadMeta
import nl.selsaren.pubble.data.api.model.IssuePackageMetaDto

object IssuePackageMetaMapper {
    /**
     * The reason is matched ignoring case; any other string becomes Unknown, and a null reason
     * stays null.
     */
    fun toDomain(dto: IssuePackageMetaDto): IssueDownloadMeta = IssueDownloadMeta(
        available = dto.available,
        downloadUrl = dto.downloadUrl,
        isAuthorized = dto.isAuthorized,
        notAuthorizedReason = dto.notAuthorizedReason?.let { reason ->
            DownloadDenyReason.entries.firstOrNull { it.name.equals(reason, ignoreCase = true) } ?: DownloadDenyReason.Unknown
        },
    )
}
