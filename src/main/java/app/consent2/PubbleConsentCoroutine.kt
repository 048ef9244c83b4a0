/*
 * Runs the consent check as a suspending sequence over the stores of PubbleConsentProvider. It
 * loads the cookie wall configuration. When the wall is enabled, it compares the stored consent
 * snapshot with the wall's version and required consents; only on a mismatch does it start the
 * consent activity and suspend until a completion broadcast arrives. When the wall is disabled, it
 * hands off to the CMP store instead. Every path that returns normally calls onFinished at the
 * end.
 */
package app.consent2

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.actions.ConsentDataAction
import app.actions.CookieWallAction
import app.config.ConsentData
import app.config.CookieWallConfigurationDomain
import app.consent.pubble.CompletionReceiver
import app.di.CmpFinishedCallback
import cmp.CmpStore
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentActivity

class PubbleConsentCoroutine(
    private val owner: PubbleConsentProvider,
    private val onFinished: CmpFinishedCallback?,
    private val activity: ComponentActivity
){

    suspend fun run() {

        // Takes only the first emission and casts it, so any other result type throws and ends the
        // run before onFinished.
        val cookieWall = owner.consentStore.invoke(CookieWallAction.CookieWallRequest.GetCookieWall)
            .first() as CookieWallConfigurationDomain

        if (cookieWall.isEnabled) {

            val pubbleSnapshot = owner.pubbleStore.invoke(ConsentDataAction.ConsentDataRequest.GetConsentData)
                .filterIsInstance<ConsentData.Snapshot>()
                .first()

            // Optional consents are dropped and duplicates collapse in the set. For example,
            // consents a (required) and b (optional) give {a}, so acceptedIds {a, c} passes.
            val requiredIds = cookieWall.consents
                .filterNot { it.isOptional }
                .map { it.value }
                .toSet()

            // Both conditions must hold. For example, wall version 3 against snapshot version 2
            // shows the screen even if every required id is accepted.
            val accepted =
                cookieWall.version.toInt() == pubbleSnapshot.version &&
                pubbleSnapshot.acceptedIds.containsAll(requiredIds)

            if (!accepted) {

                val intent = Intent(activity, PubbleConsentActivity::class.java)
                    .putExtras(
                        Bundle().apply {
                            // False here, while PubbleConsentProvider passes true on its privacy
                            // options path.
                            putBoolean(
                                "showCurrentConsent",
                                false
                            )
                        }
                    )

                activity.startActivity(intent)

                // Wait until the consent screen broadcasts that it has completed
                suspendCancellableCoroutine<Unit> { continuation ->
                    val receiver = CompletionReceiver(continuation)

                    // Registered as not exported, so only broadcasts from inside this app reach
                    // it. CompletionReceiver holds the continuation and is what resumes this
                    // suspension.
                    ContextCompat.registerReceiver(
                        activity,
                        receiver,
                        IntentFilter("action_pubble_cmp_completed"),
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                    // If the coroutine is cancelled, for example by a new show call or the
                    // lifecycle scope ending, the receiver is unregistered.
                    continuation.invokeOnCancellation {
                        activity.unregisterReceiver(receiver)
                    }
                }
            }
        } else {

            owner.cmpStore.show(CmpStore.CmpRequest.Show(null))
        }

        onFinished?.invoke()
    }
}
