/*
 * Holds one parsed ad: its slot, size, creative markup, network and advertiser metadata, and
 * opt-out flags.
 */
package ads2

data class AdResponse(
		val id: String,
		val adSlot: String,
		val width: Int,
		val height: Int,
		val ad: String,
		val creativeId: String,
		val meta: Meta,
		val optOutExt: OptOutExt
) {
	companion object {
		/**
		 * Returns a copy of response with only the ad markup replaced and every other field kept.
		 */
		fun withAd(response: AdResponse, ad: String): AdResponse =
				with(response) { AdResponse(id, adSlot, width, height, ad, creativeId, meta, optOutExt) }
	}

	data class Meta(
			val networkId: String,
			val networkName: String,
			val agencyId: String,
			val agencyName: String,
			val advertiserId: String,
			val advertiserName: String,
			val advertiserDomains: List<String>
	)

	data class OptOutExt(
			val noSafeFrame: Boolean,
			val tags: List<String>,
			val noScaling: Boolean
	)
}
