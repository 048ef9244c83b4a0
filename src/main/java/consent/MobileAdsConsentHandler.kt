package consent

import ads.AdsMode
import app.config.ConsentData
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import tcf.TcfParser
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A consent handler responsible for initialising the Google Mobile Ads SDK once the consent
 * allows it. The SDK is initialised at most once.
 *
 * @param context A context used to read the consent status and to initialise the SDK.
 * @param mode The advertising mode, deciding where the consent status is read from.
 */
internal class MobileAdsConsentHandler(private val context: Context, private val mode: AdsMode) : ConsentHandler {
	/**
	 * getAndSet ensures concurrent calls initialise the SDK only once.
	 */
	private val initialized = AtomicBoolean()

	override fun onConsentChanged(data: ConsentData) {
		val hasConsent = when (data) {
			is ConsentData.Tcf -> {
				// In UserMessaging mode the UMP status decides, and the TCF string is ignored.
				// NOT_REQUIRED counts as consent.
				when (mode) {
					is AdsMode.UserMessaging -> UserMessagingPlatform.getConsentInformation(context).consentStatus.let { status ->
						status == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
							status == ConsentInformation.ConsentStatus.OBTAINED
					}
					else -> TcfParser.allowsAds(data.tcfString())
				}
			}
			is ConsentData.Revoked -> "advertising" in data.types
		}

		// Consent is checked before the flag, so a call without consent leaves the flag unset and
		// a later call can still initialise.
		if (hasConsent && !initialized.getAndSet(true)) {
			MobileAds.initialize(context)
			MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(listOf()).build())
		}
	}
}
