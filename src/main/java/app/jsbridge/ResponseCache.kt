/*
 * Stores responses in an LRU cache keyed by hash code and hands back that key for later lookup.
 */
package app.jsbridge

import android.util.LruCache
import app.config.Resolvable
import app.config.Response
import lookup.Resolver

class ResponseCache(private val cache: LruCache<Int, Resolvable>) : Resolver {

    override fun priorityOf(response: Response): Int {
        val hashCode = response.hashCode()
        // Responses with equal hash codes share a key, so a later one replaces the earlier one.
        cache.put(hashCode, response)
        return hashCode
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Resolvable> resolve(priority: Int): T? {
        // An evicted key yields null, and so does any exception from the lookup.
        return runCatching {
            cache.get(priority)
        }.getOrNull() as T?
    }

}
