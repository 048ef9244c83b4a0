package push

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for Google's messaging server behind FirebaseMessaging (a host that can't be had here):
 * the topics that the app's topic subscriber hands to FirebaseMessaging are recorded, "+topic" for
 * a subscription and "-topic" for its end, and each call succeeds at once.
 */
@Implements(FirebaseMessaging::class)
class RecordingMessaging {

    @Implementation
    fun subscribeToTopic(topic: String): Task<Void> {
        synchronized(calls) { calls += "+$topic" }
        return Tasks.forResult(null)
    }

    @Implementation
    fun unsubscribeFromTopic(topic: String): Task<Void> {
        synchronized(calls) { calls += "-$topic" }
        return Tasks.forResult(null)
    }

    companion object {
        val calls = mutableListOf<String>()

        fun taken(): List<String> = synchronized(calls) { calls.toList() }
    }
}
