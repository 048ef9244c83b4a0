/*
 * Wraps an upstream flow and picks a collector by mode each time it is collected. Mode 0 filters
 * through FilterIsInstanceCollector, and any other mode goes through DownloadedIssuesCollector.
 */
package article.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import usecase.DownloadedIssuesCollector

class SwitchingFlow(
    private val upstream: Flow<Any?>,
    private val mode: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Mode 0 passes on only ArticleEvent.Relevant values.
        when (mode) {
            0 -> {
                upstream.collect(FilterIsInstanceCollector<Any?>(collector))
            }
            else -> {
                upstream.collect(DownloadedIssuesCollector<Any?>(collector))
            }
        }
    }
}
