package ads2

import analytics.ReloadHandlerRef
import device.Rejections
import android.location.Location
import android.os.Build
import app.consent.model.TcfField
import app.consent.prefs.getTcfString
import app.optout.OptOutAdvertising
import slots.AdSlot
import storage.StorageProvider

/**
 * The opt-out advertising SDK's ad requestor: ads come from [adFetcher], the SDK's stored
 * settings from [storage].
 */
class AdRequestor(
	private val storageProvider: StorageProvider,
	private val adFetcher: AdFetcher,
	private val storage: ReloadHandlerRef,
) {
	/**
	 * Stores the ad categories the user rejects, for the ad requests that follow.
	 */
	fun post(rejections: Rejections) {
		storage.rejections = rejections
	}

	/**
	 * Asks the ad server for [adSlot]'s ad, with the stored TCF consent, [location] and the
	 * rejected categories; throws when the server returns none for the slot.
	 */
	fun requestAd(adSlot: app.ads.AdSlot, location: Location?): AdResponse {
		val tcf = OptOutAdvertising.tcfPreferences
		val size = (adSlot as? app.ads.AdSlot.Sized)?.size
		val request = AdRequestDto(
				publisher = OptOutAdvertising.publisherId.orEmpty(),
				gdpr = tcf?.getInt("IABTCF_gdprApplies", 0) == 1,
				gdprConsent = tcf?.getTcfString(TcfField.TcString).orEmpty(),
				slots = listOf(AdSlot(adSlot.id, size, null, adSlot.params)),
				location = location,
				deviceId = null,
				device = Build.MODEL,
				osVersion = Build.VERSION.RELEASE,
				sdkVersion = Build.VERSION.SDK_INT.toString(),
				rejections = storage.rejections,
		)
		return adFetcher.fetchAds(request).firstOrNull { it.adSlot == adSlot.id } ?: throw Exception("No ad returned")
	}
}
