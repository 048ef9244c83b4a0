/*
 * Turns the reader's notification preference and region choice into push topic subscriptions, and
 * posts incoming push payloads as system notifications. Nothing is subscribed until clear() runs:
 * on API 26+ it first registers two channels, then launches two collectors in scope. One combines
 * the effective enabled flag from PrimaryPushFlow with the region history from the scan and
 * updates region topics. The other toggles the global topics. load only writes the preference,
 * which then reaches both collectors through the repository flow.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import app.config.ApplicationDetails
import app.config.PushPayload
import app.config.PushTopicSelectionState
import app.config.Region2
import app.data2.ReaderPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import logging.Logger
import push.FirebasePushProvider
import push.TopicSubscriber

class NotificationManagerImpl(
    private val context: Context,
    private val settings: ApplicationDetails,
    private val repository: ReaderPreferences,
    firebasePushProvider: FirebasePushProvider,
    androidNotificationFactory: AndroidNotificationFactory,
    private val notificationChannels: NotificationManagerCompat,
    private val scope: CoroutineScope,
) : NotificationSink {

    private val topicSubscriber: TopicSubscriber = firebasePushProvider
    private val notificationBuilder: NotificationFactory = androidNotificationFactory

    /**
     * Passes this instance so PrimaryPushFlow can read isShown, which is checked only when the
     * preference emits, not when the system permission changes. Each collector re-collects the
     * repository flow separately.
     */
    private val primaryPushFlow: PrimaryPushFlow =
        PrimaryPushFlow(repository.observeNotificationsEnabled(), manager = this)

    // Pairs each newly selected region with the previously selected one.
    private val topicSyncFlow =
        repository.observeSortOrder()
            .scan(PushTopicSelectionState(currentTopicSelection = null, lastTopicSelection = null)) { previous, region ->
                PushTopicSelectionState(currentTopicSelection = region, lastTopicSelection = previous.currentTopicSelection)
            }

    override fun getTarget(): Flow<Boolean> {
        return primaryPushFlow
    }

    override suspend fun load(value: Boolean) {
        repository.setNotificationsEnabled(value)
    }

    @SuppressLint("InlinedApi")
    override fun setIcon(payload: PushPayload, icon: Bitmap?) {
        // A payload with no notificationId gets id 0, so all such payloads share one id and each
        // notify replaces the previous one.
        val id = payload.notificationId?.hashCode() ?: 0
        val title = payload.notificationTitle.orEmpty()
        val body = payload.notificationBody.orEmpty()
        val channel = payload.notificationChannelId
        val url = payload.notificationUrl

        val notification = notificationBuilder.buildNotification(title, body, id, channel, icon, url)
        notificationChannels.notify(id, notification.build())
    }

    @SuppressLint("NewApi")
    override fun clear() {
        // Notification channels exist only from API 26, so on older versions only the collectors
        // are started.
        if (settings.sdkInt >= Build.VERSION_CODES.O) {

            val latest =
                createNotificationChannel(
                    context.getString(R.string.notification_channel_latest_id),
                    context.getString(R.string.notification_channel_latest_name),
                )

            val other =
                createNotificationChannel(
                    context.getString(R.string.notification_channel_other_id),
                    context.getString(R.string.notification_channel_other_name),
                )

            notificationChannels.createNotificationChannel(latest)
            notificationChannels.createNotificationChannel(other)
        }

        scope.launch {
            primaryPushFlow.combine(topicSyncFlow) { uiState, categories ->
                Pair(uiState, categories)
            }.collectLatest {
                applyNotificationSettings(
                    lastState = it.first,
                    currentSelection = it.second
                )
            }
        }

        scope.launch {
            // This runs apart from the region collector, so the global topics follow only the
            // enabled flag and ignore region changes.
            primaryPushFlow.collectLatest(::togglePrimaryPushTopics)
        }
    }


    /**
     * Reads the system-level permission at call time. It is not the stored preference.
     */
    override val isShown: Boolean get() = notificationChannels.areNotificationsEnabled()

    private suspend fun subscribeToTopic(topic: String): Result<Unit> {
        return topicSubscriber.subscribeToTopic(topic)
    }

    private suspend fun unsubscribeFromTopic(topic: String): Result<Unit> {
        return topicSubscriber.unsubscribeFromTopic(topic)
    }

    /**
     * Errors are logged and swallowed. There is no retry, and the caller never learns of a
     * failure.
     */
    private suspend fun toggleTopicSubscription(topic: String, isSubscribed: Boolean) {
        if (isSubscribed.not()) {
            val res = unsubscribeFromTopic(topic)
            res.exceptionOrNull()?.let {
                Logger.e(it, "An error occurred when unsubscribing from topic: $topic")
            }
        } else {
            val res = subscribeToTopic(topic)
            res.exceptionOrNull()?.let {
                Logger.e(it, "An error occurred when subscribing to topic: $topic")
            }
        }
    }

    /**
     * With debug fixed at false, the -test variants are unsubscribed on every call. For header
     * "de" the topics are news-de, news-de-test, newspaper-de and newspaper-de-test.
     */
    private suspend fun updateNewsTopics(value: Region2, isSubscribed: Boolean) {
        val debug = false
        val news = "news-${value.header}"
        val newspaper = "newspaper-${value.header}"
        toggleTopicSubscription(news, isSubscribed)
        toggleTopicSubscription("$news-test", isSubscribed && debug)
        toggleTopicSubscription(newspaper, isSubscribed)
        toggleTopicSubscription("$newspaper-test", isSubscribed && debug)
    }

    /**
     * Cases: the scan seed (null, null) does nothing. A first region A, seen as (A, null), sets
     * A's topics to lastState. A repeat (A, A) reapplies A. A switch to B, seen as (B, A), applies
     * lastState to B and unsubscribes A. A cleared region (null, A) unsubscribes A.
     */
    private suspend fun applyNotificationSettings(lastState: Boolean, currentSelection: PushTopicSelectionState) {
        val news1 = currentSelection.currentTopicSelection
        val news2 = currentSelection.lastTopicSelection
        if (news1 == null || news2 == null || news1 == news2) {
            if (news1 != null) {
                updateNewsTopics(news1, lastState)
            } else if (news2 != null) {
                updateNewsTopics(news2, false)
            }
        } else {
            updateNewsTopics(news1, lastState)
            updateNewsTopics(news2, false)
        }
    }

    /**
     * A channel of high importance, so its notifications make a sound and show as heads-up.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)

    private suspend fun togglePrimaryPushTopics(isSubscribed: Boolean) {
        toggleTopicSubscription("news", isSubscribed)
        toggleTopicSubscription("newspaper", isSubscribed)
        // The test topic is subscribed only in debug builds, and only while notifications are on.
        toggleTopicSubscription("test", settings.debug && isSubscribed)
    }
}
