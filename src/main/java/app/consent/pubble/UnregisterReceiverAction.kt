/*
 * Unregisters a CompletionReceiver from its activity when invoked; its Throwable-taking signature
 * suits a coroutine completion or cancellation handler, and the cause is ignored.
 */
package app.consent.pubble

import androidx.activity.ComponentActivity

/**
 * Unregisters the completion receiver from the activity.
 */
internal class UnregisterReceiverAction(
    private val activity: ComponentActivity,
    private val receiver: CompletionReceiver,
) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        activity.unregisterReceiver(receiver)
    }
}
