package app.provider

import app.model2.PageSequence
import app.model2.Teaser

/**
 * Supplies the teasers an issue package lists for its pages.
 */
interface PackageTeaserProvider {
    suspend fun getTeasers(issueId: String, pageSequence: PageSequence): List<Teaser>
}
