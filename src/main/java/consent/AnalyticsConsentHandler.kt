/*
 * Turns each consent change into Firebase Analytics consent statuses and collection switches. Tcf
 * data yields four flags derived from its purposes plus one combined check that toggles
 * collection. Revoked data enables collection and ties every ad flag to the "advertising" type.
 * The flags then go to updateConsent, which maps them to GRANTED or DENIED.
 */
package consent

import app.config.ConsentData
import com.google.firebase.analytics.FirebaseAnalytics
import privacy.ConsentSettings
import tracking.AdsSettings

/**
 * A consent handler responsible for updating data collection within Firebase Analytics.
 *
 * @param analytics An instance of [FirebaseAnalytics] used to set data collection.
 */
internal class AnalyticsConsentHandler(
	private val analytics: FirebaseAnalytics,
	private val adsSettings: AdsSettings,
	private val consentSettings: ConsentSettings,
) : ConsentHandler {
	override fun onConsentChanged(data: ConsentData) {
		// Destructuring follows Consent's property order, so reordering its fields would silently
		// swap the flags.
		val (analyticsStorage, adStorage, adUserData, adPersonalization) = when (data) {
			is ConsentData.Tcf -> {
				val analyticsStorage = data.analytics()
				val adStorage = analyticsStorage && data.adStorage()
				val adUserData = data.analytics() && data.adUserData()
				// Example: with analytics, adUserData and personalization true but adStorage
				// false, analytics storage and user data are granted, while ad storage and
				// personalization are denied.
				val adPersonalization = data.personalization() && data.adStorage()

				// Collection on all three targets is enabled only when analytics, ad user data and
				// measurement are all granted.
				val hasGeoException = data.analytics() && data.adUserData() && data.measurement()
				consentSettings.setCollectionEnabled(hasGeoException)
				adsSettings.setCollectionEnabled(hasGeoException)

				analytics.setAnalyticsCollectionEnabled(hasGeoException)

				Consent(analyticsStorage, adStorage, adUserData, adPersonalization)
			}
			is ConsentData.Revoked -> {
				val adStorage = "advertising" in data.types
				val adUserData = "advertising" in data.types
				val adPersonalization = "advertising" in data.types

				consentSettings.setCollectionEnabled(true)
				adsSettings.setCollectionEnabled(true)

				analytics.setAnalyticsCollectionEnabled(true)

				// Analytics storage is granted for every Revoked value; only the ad flags depend
				// on the types list.
				Consent(true, adStorage, adUserData, adPersonalization)
			}
		}

		analytics.updateConsent(adStorage, analyticsStorage, adUserData, adPersonalization)
	}

	fun FirebaseAnalytics.updateConsent(
		adStorage: Boolean,
		analyticsStorage: Boolean,
		adUserData: Boolean,
		adPersonalization: Boolean
	) {
		// Each flag maps to GRANTED when true and DENIED otherwise, so all four consent types are
		// always set.
		val storage = buildMap {
			put(FirebaseAnalytics.ConsentType.AD_STORAGE, if (adStorage) {
				FirebaseAnalytics.ConsentStatus.GRANTED
			} else FirebaseAnalytics.ConsentStatus.DENIED)

			put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, if (analyticsStorage) {
				FirebaseAnalytics.ConsentStatus.GRANTED
			} else FirebaseAnalytics.ConsentStatus.DENIED)

			put(FirebaseAnalytics.ConsentType.AD_USER_DATA, if (adUserData) {
				FirebaseAnalytics.ConsentStatus.GRANTED
			} else FirebaseAnalytics.ConsentStatus.DENIED)

			put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, if (adPersonalization) {
				FirebaseAnalytics.ConsentStatus.GRANTED
			} else FirebaseAnalytics.ConsentStatus.DENIED)
		}

		this.setConsent(storage)
	}

	private data class Consent(
		val analyticsStorage: Boolean,
		val adStorage: Boolean,
		val adUserData: Boolean,
		val adPersonalization: Boolean
	)
}
