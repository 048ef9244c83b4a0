package consent

import app.config.ConsentData

/**
 * An interface allowing classes to listen for consent which has changed.
 */
interface ConsentHandler {
	/**
	 * Notifies this handler that consent has changed.
	 *
	 * @param data The consent which has changed.
	 */
	fun onConsentChanged(data: ConsentData)
}
