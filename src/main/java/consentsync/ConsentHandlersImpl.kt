/*
 * Passes the user's consent to every handler in list order: from construction on, each non-null
 * value of the consent flow is delivered, and refresh delivers the first non-null value once more.
 */
package consentsync

import app.actions.ConsentDataAction
import consent.ConsentHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ConsentHandlersImpl(
    private val handlers: List<ConsentHandler>,
    private val consentDataAction: ConsentDataAction,
    private val scope: CoroutineScope,
) : ConsentHandlers {

    init {
        scope.launch {
            consentDataAction.handle(ConsentDataAction.ConsentDataRequest.GetConsentData)
                .filterNotNull()
                .collect { data -> handlers.forEach { it.onConsentChanged(data) } }
        }
    }

    override fun refresh() {
        scope.launch {
            // Asks for the flow again and waits for its first non-null value; until one arrives,
            // the launched job stays suspended and no handler is called.
            val data = consentDataAction.handle(ConsentDataAction.ConsentDataRequest.GetConsentData)
                .filterNotNull()
                .first()
            handlers.forEach { it.onConsentChanged(data) }
        }
    }
}
