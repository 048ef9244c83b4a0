/*
 * Builds domain package metadata from its DTO by matching the raw type string against the
 * PackageType values.
 */
package app.mapping

import config.IssuePackageMeta
import config.PackageType
import nl.selsaren.pubble.data.api.model.IssuePackageMetaDto

fun IssuePackageMetaDto.toDomain(): IssuePackageMeta {
    // Untyped DTOs get a null type, and unmatched strings fall back to Unknown.
    val packageType = if (!this.hasNoType) {
        PackageType.entries.firstOrNull { it.value == this.type } ?: PackageType.Unknown
    } else {
        null
    }

    return IssuePackageMeta(
        id = this.id,
        hasNoType = this.hasNoType,
        type = packageType
    )
}
