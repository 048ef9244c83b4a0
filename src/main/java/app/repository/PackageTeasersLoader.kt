package app.repository

import app.model2.PageSequence
import app.model2.Teaser
import kotlinx.coroutines.CoroutineScope

/**
 * The teasers that the issue package lists for its pages.
 */
class PackageTeasersLoader(
    private val repository: NewspaperRepositoryImpl,
    private val pageSequence: PageSequence,
    private val issueId: String,
) : suspend (CoroutineScope) -> List<Teaser> {
    override suspend fun invoke(scope: CoroutineScope): List<Teaser> =
        repository.packageTeaserProvider.getTeasers(issueId, pageSequence)
}
