package consent

import app.config.ApplicationDetails
import app.config.ConsentData
import app.optout.OptOutAdvertising

/**
 * A consent handler responsible for passing the user's TCF consent on to the opt-out advertising service.
 *
 * @param details The application details providing the opt-out publisher ID.
 * @property optOutState An instance of [OptOutAdvertising] used to pass on the user's TCF consent.
 */
internal class OptOutConsentHandler(details: ApplicationDetails, private val optOutState: OptOutAdvertising) : ConsentHandler {
	/**
	 * Initialisation runs whenever a handler is constructed, with a 200 ms timeout.
	 */
	init {
		OptOutAdvertising.initialize(
			publisherId = details.optOutPublisherId,
			timeoutMs = 200
		)
	}

	override fun onConsentChanged(data: ConsentData) {
		// Only TCF data is forwarded. Revoked consent leaves the opt-out state unchanged.
		when (data) {
			is ConsentData.Tcf -> {
				optOutState.queryTcf(
					tcfString = data.tcfString()
				)
			}
			is ConsentData.Revoked -> {}
		}
	}
}
