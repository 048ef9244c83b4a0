package consentsync

import app.actions.ConsentDataAction
import consent.ConsentHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ConsentHandlersImpl(
    private val handlers: List<ConsentHandler>,
    private val consentDataAction: ConsentDataAction,
    scope: CoroutineScope,
) : ConsentHandlers {

    init {
        scope.launch {
            consentDataAction.handle(ConsentDataAction.ConsentDataRequest.GetConsentData)
                .filterNotNull()
                .collect { data -> handlers.forEach { it.onConsentChanged(data) } }
        }
    }
}
