/*
 * Holds at most ten articles by integer id in an LRU cache, so reads of evicted or unknown ids
 * return null.
 */
package app.config.datasource

import android.util.LruCache
import app.config.Article
import contracts.SegmentStore

class IntKeyCache : SegmentStore {
    private val cache = LruCache<Int, Article>(10)
    override fun put(id: Int, article: Article) { cache.put(id, article) }
    override fun get(id: Int): Article? = cache.get(id)
}
