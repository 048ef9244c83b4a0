/*
 * Subscribes to and unsubscribes from a push topic, reporting success or failure as a Result.
 */
package push

interface TopicSubscriber {
    suspend fun unsubscribeFromTopic(topic: String): Result<Unit>
    suspend fun subscribeToTopic(topic: String): Result<Unit>
}
