package contracts

import app.config.Article

/**
 * A small in-memory store of fetched articles by id.
 */
interface SegmentStore {
    fun put(id: Int, article: Article)

    fun get(id: Int): Article?
}
