package push

import app.config.PushPayload

/**
 * Maps an incoming message of type T to the payload of its notification.
 */
interface MessageMapper<T> {
    fun map(messageId: String, message: T): PushPayload
}
