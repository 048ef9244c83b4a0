/*
 * Turns each incoming push message into a notification. The message needs an id and some content,
 * then the injected mapper builds a PushPayload from it and the notification sink shows it. The
 * sink is called once with no image and, if the payload names one, again with the loaded bitmap.
 * Any failure is logged, not thrown.
 */
package nl.selsaren.pubble.service

import android.graphics.Bitmap
import android.net.Uri
import app.di.MessagingServiceBase
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.config.PushPayload
import nl.selsaren.pubble.core.exceptions.PayloadProcessorException
import notifications.NotificationImageLoader
import app.notification.NotificationSink
import push.MessageMapper
import timber.log.Timber

@AndroidEntryPoint
class MessagingService : MessagingServiceBase() {
    
    @Inject
    lateinit var pushPayloadProcessor: MessageMapper<RemoteMessage>
    
    @Inject
    lateinit var notificationManager: NotificationSink
    
    @Inject
    lateinit var imageLoader: NotificationImageLoader
    
    override fun onMessageReceived(message: RemoteMessage) {
        val mapper = pushPayloadProcessor

        val id: String? = message.messageId

        // A message without data, or without a title in both the notification and the data, is empty
        val isEmpty = message.data.isEmpty() ||
            (message.notification?.title.isNullOrBlank() && message.data["title"].isNullOrBlank())

        // The id is checked before content, so a blank id gives MissingId even when there is no
        // title either. For example, data {"title":"Sale"} with no notification block passes the
        // check. runCatching turns any exception from the mapper into a failure.
        val payloadResult: Result<PushPayload> = if (!id.isNullOrBlank()) {
            if (isEmpty) {
                Result.failure(PayloadProcessorException.EmptyPayload)
            } else {
                runCatching { mapper.map(id, message) }
            }
        } else {
            Result.failure(PayloadProcessorException.MissingId)
        }

        payloadResult.onSuccess { payload ->
            showNotification(payload, null)
            // A blank or missing image URL ends here; otherwise the loader's callback shows the
            // notification a second time with the bitmap.
            payload.notificationImage?.takeIf(String::isNotBlank)?.let { url ->
                val uri = Uri.parse(url)
                imageLoader.load(uri) { bitmap ->
                    showNotification(payload, bitmap)
                }
            }
        }.onFailure {
            Timber.e(it, "Unhandled push message: ${message.messageId}")
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("Token refresh")
    }
    
    private fun showNotification(imageData: PushPayload, icon: Bitmap?) {
        try {
            // A SecurityException from the sink is only logged at debug level, so that
            // notification is not shown.
            notificationManager.setIcon(imageData, icon)
        } catch (e: SecurityException) {
            Timber.d(e)
        }
    }
    
    companion object {
        const val FLAG_NONE = 0
    }
}
