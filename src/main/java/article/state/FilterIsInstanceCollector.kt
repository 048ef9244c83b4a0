/*
 * Forwards only values that are ArticleEvent.Relevant to the downstream collector, and drops
 * everything else, including null.
 */
package article.state

import app.config.ArticleEvent
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val filtered = value as? ArticleEvent.Relevant
        @Suppress("UNCHECKED_CAST")
        if (filtered != null) downstream.emit(filtered as T)
    }
}
