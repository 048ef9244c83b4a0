/*
 * Builds the app-features header as a name and a space-separated list of feature flags, chosen by
 * the caller's flag and the app details.
 */
package app.serialization

import app.config.ApplicationDetails

/**
 * The app-features header that the app's web pages read.
 */
object AppFeatures {
    fun buildAppFeatures(details: ApplicationDetails, includeTcString: Boolean): Pair<String, String> =
        Pair(
            "app-features",
            buildList {
                // Always added first, so the value is never empty: both flags off gives
                // "app-gallery", both on gives "app-gallery app-tc-string app-ad-dialog".
                add("app-gallery")
                if (includeTcString) add("app-tc-string")
                if (details.showImageLinkDialog) add("app-ad-dialog")
            }.joinToString(" ")
        )
}
