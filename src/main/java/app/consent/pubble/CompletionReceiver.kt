/*
 * Resumes a waiting coroutine when a broadcast with the action "action_pubble_cmp_completed"
 * arrives, and ignores every other action; it is paired with UnregisterReceiverAction for cleanup.
 */
package app.consent.pubble

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CompletionReceiver(
    private val completion: CancellableContinuation<Unit>,
) : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        if (intent.action == "action_pubble_cmp_completed") {
            // A second broadcast finds the continuation already resumed or cancelled and is
            // skipped, because resuming it twice would throw.
            if (completion.isActive) {
                completion.resume(Unit)
            }
        }
    }
}
