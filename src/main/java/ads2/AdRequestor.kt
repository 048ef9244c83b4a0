package ads2

import analytics.ReloadHandlerRef
import device.Rejections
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
}
