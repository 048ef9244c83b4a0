/*
 * Bundles teaser feature flags, an optional region, a website URL and an image-link-dialog switch
 * that is off by default.
 */
package app.config

data class ComponentMetaSettings(
    val teaserFeatureFlags: TeaserFeatureFlags,
    val showImageLinkDialog: Boolean = false,
    val region: Region2?,
    val websiteUrl: String
)
