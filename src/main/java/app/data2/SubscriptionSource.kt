package app.data2

import app.domain.Subscription
import kotlinx.coroutines.flow.Flow

interface SubscriptionSource {
    /**
     * Each emission is a whole list of subscriptions, not a single entry.
     */
    fun getSubscriptions(): Flow<List<Subscription>>
    suspend fun saveSubscription(entry: Subscription)
}
