/*
 * Turns an incoming Firebase remote message into the payload used to show a notification. It
 * parses the data map into a target through the mapper, and formats that target as the link. The
 * target's type picks the notification channel, and the title, body and image are read from the
 * notification block or, failing that, from the data map.
 */
package push

import app.config.MessageTarget
import app.config.PushPayload
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import data.Mapper

class PushNotificationFactory(private val context: Context, private val mapper: Mapper) : MessageMapper<RemoteMessage> {
    override fun map(messageId: String, message: RemoteMessage): PushPayload {
        val data = message.data.toMap()
        val target = mapper.parseMap(data)
        val link = mapper.format(target)
        // Subscription messages go to the new-subscribers channel, while category and article
        // messages share the new-articles channel.
        val channelId = when (target) {
            is MessageTarget.Subscription ->
                context.getString(R.string.notification_channel_id_new_subscribers)
            is MessageTarget.Category, is MessageTarget.Article -> context.getString(R.string.notification_channel_id_new_articles)
        }
        val messageData = message.data
        val notification = message.notification
        return PushPayload(
            notificationId = messageId,
            articleId = messageData["articleId"],
            category = messageData["category"],
            notificationChannelId = channelId,
            notificationTitle = notification?.title ?: messageData["title"],
            notificationBody = notification?.body ?: messageData["body"],
            notificationImage = notification?.imageUrl?.toString() ?: messageData["image"],
            notificationUrl = link
        )
    }
}
