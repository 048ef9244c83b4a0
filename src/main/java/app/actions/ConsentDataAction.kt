/*
 * Declares a handler typed to take consent-data requests and produce ConsentData.
 */
package app.actions

import app.config.ConsentData

interface ConsentDataAction: ActionHandler<ConsentDataAction.ConsentDataRequest, ConsentData> {

    sealed class ConsentDataRequest {
        data object GetConsentData: ConsentDataRequest()
    }
}
