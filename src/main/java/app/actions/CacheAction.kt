/*
 * Models a cache lookup request whose subtypes must each supply an event id.
 */
package app.actions

interface CacheAction {
    sealed class CacheEntryRequest {

        data class GetCacheEntry(
            override val eventId: Int,
        ) : CacheEntryRequest()

        abstract val eventId: Int
    }
}
