/*
 * Turns one ad request into parsed ad responses, throwing on IO or JSON failures.
 */
package ads2

import org.json.JSONException

import java.io.IOException

interface AdFetcher {
	@Throws(IOException::class, JSONException::class)
	fun fetchAds(request: AdRequestDto): List<AdResponse>
}
