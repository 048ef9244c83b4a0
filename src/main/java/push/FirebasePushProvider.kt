/*
 * Adapts Firebase Cloud Messaging topic calls to the TopicSubscriber contract. Each call awaits
 * the messaging task and turns any thrown error into a topic-specific failure Result.
 */
package push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import nl.selsaren.pubble.core.exceptions.PushProviderException

class FirebasePushProvider(private val messaging: FirebaseMessaging) : TopicSubscriber {
    override suspend fun unsubscribeFromTopic(topic: String): Result<Unit> {
        return kotlin.runCatching {
            messaging.unsubscribeFromTopic(topic).await()
        }.fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(PushProviderException.FailedToUnsubscribe(topic)) }
        )
    }

    override suspend fun subscribeToTopic(topic: String): Result<Unit> {
        return kotlin.runCatching {
            // Suspends until Firebase completes the task, and rethrows its error for runCatching
            // to catch.
            messaging.subscribeToTopic(topic).await()
        }.fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(PushProviderException.FailedToSubscribe(topic)) }
        )
    }
}
