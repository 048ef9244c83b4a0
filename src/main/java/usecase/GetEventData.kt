/*
 * Looks up one cached navigation action by its event id in the preference store and wraps the
 * outcome in a Result.
 */
package usecase

import app.actions.CacheAction
import app.actions.CacheAction.CacheEntryRequest.GetCacheEntry
import app.config.NavigationAction as Event
import app.data2.PreferenceStore
import nl.selsaren.pubble.domain.exceptions.EventCacheMissException

internal class GetEventData(
    private val repository: PreferenceStore,
) : CacheAction {
    suspend operator fun invoke(action: GetCacheEntry): Result<Event> {
        val event = repository.getValue(action.eventId)
        return if (event != null) {
            Result.success(event)
        } else {
            // A missing entry becomes a failure carrying EventCacheMissException rather than a
            // null.
            Result.failure(EventCacheMissException("Could not find cached item for ${action.eventId}."))
        }
    }
}
