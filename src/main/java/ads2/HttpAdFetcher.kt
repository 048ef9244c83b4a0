/*
 * Posts an ad request as JSON to one fixed endpoint and parses the reply into AdResponse objects.
 * fetchAds builds the body from AdRequestDto, opens the connection through AdHttpClient, writes
 * the body, reads the reply with readBody, then maps each element of the returned array field by
 * field. A missing required field throws JSONException, so the call yields either every ad or
 * none.
 */
package ads2

import ads2.AdServerUrl as MiscUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.io.IOException

/**
 * Computed once, when the file's top-level properties are initialized, from the prebid-display
 * keywords and an empty map; every fetch posts to this same URL.
 */
private val endpointUrl = MiscUtils.buildPrebidUrl(KeywordSource.PrebidDisplayKeywords, emptyMap())

class HttpAdFetcher : AdFetcher {
	private val httpClient = AdHttpClient

	@Throws(IOException::class, JSONException::class)
	override fun fetchAds(request: AdRequestDto): List<AdResponse> {
		// Each slot's first component goes out as both adSlot and id. A null preview is omitted,
		// and so is customs when the keyword map is empty. gdpr is sent as 1 or 0, and gps as
		// "latitude,longitude", for example "52.5,13.4".
		val postBody =
				JSONObject()
						.put("publisher", request.publisher)
						.put("gdpr", if (request.gdpr) 1 else 0)
						.put("gdpr_consent", request.gdprConsent)
						.put("slots", JSONArray(
								request.slots.map { (id, _, previewContent, customKeywords) ->
									JSONObject()
											.put("adSlot", id)
											.put("id", id)
											.putOpt("preview", previewContent)
											.putOpt("customs", customKeywords.takeIf { it.isNotEmpty() }?.let(::JSONObject))
								}
						))
						.putOpt("gps", request.location?.let { "${it.latitude},${it.longitude}" })
						.putOpt("deviceId", request.deviceId)
						.put("device", request.device)
						.put("os", request.os)
						.put("osVersion", request.osVersion)
						.put("sdk_version", request.sdkVersion)
						.put("rejections",
								JSONObject()
										.put("gambling", request.rejections.gambling)
						)
						.toString()

		val connection = httpClient.openConnection(endpointUrl)

		connection.requestMethod = "POST"
		// Needed before getOutputStream, which otherwise refuses to give a stream for the request
		// body.
		connection.doOutput = true
		connection.setRequestProperty("Content-type", "application/json")
		connection.setRequestProperty("Accept", "application/json")

		// use closes the stream after the write; the bytes come from the platform's default
		// charset.
		connection.getOutputStream().use {
			val msg = postBody
			val bytes = msg.toByteArray()
			it.write(bytes, 0, bytes.size)
		}

		// A reply with an empty body is treated as a failure here, in the same way as a failed
		// read.
		val result = AdHttpClient.readBody(connection).takeIf { it.isNotEmpty() } ?: throw IOException("No ad returned")

		// The reply must be a top-level JSON array; each getString, getInt or getJSONObject below
		// throws when its key is missing or has the wrong type.
		val array = JSONArray(result)
		return mutableListOf<AdResponse>().apply {
			for (index in 0 until array.length()) {
				val adObj = array.getJSONObject(index)
				val id = adObj.getString("id")
				val adSlot = adObj.getString("adSlot")
				val width = adObj.getInt("width")
				val height = adObj.getInt("height")
				val ad = adObj.getString("ad")
				val creativeId = adObj.getString("creativeId")
				val metaObj = adObj.getJSONObject("meta")
				val advertiserDomainsArray = metaObj.getJSONArray("advertiserDomains")
				val advertiserDomains = mutableListOf<String>().apply {
					for (domainIndex in 0 until advertiserDomainsArray.length()) {
						val domain = advertiserDomainsArray.getString(domainIndex)
						add(domain)
					}
				}
				val meta = AdResponse.Meta(
						networkId = metaObj.getString("networkId"),
						networkName = metaObj.getString("networkName"),
						agencyId = metaObj.getString("agencyId"),
						agencyName = metaObj.getString("agencyName"),
						advertiserId = metaObj.getString("advertiserId"),
						advertiserName = metaObj.getString("advertiserName"),
						advertiserDomains = advertiserDomains
				)
				val optOutExtObj = adObj.getJSONObject("optOutExt")
				val optOutExtTagsArray = optOutExtObj.getJSONArray("tags")
				val optOutExtTags = mutableListOf<String>().apply {
					for (tagsIndex in 0 until optOutExtTagsArray.length()) {
						val tag = optOutExtTagsArray.getString(tagsIndex)
						add(tag)
					}
				}
				val optOutExt = AdResponse.OptOutExt(
						noSafeFrame = optOutExtObj.getBoolean("noSafeFrame"),
						tags = optOutExtTags,
						noScaling = try {
							// noScaling is optional: when it is absent or not a boolean, it falls
							// back to false rather than failing the whole parse.
							optOutExtObj.getBoolean("noScaling")
						} catch (e: Exception) {
							false
						}
				)
				val AdResponse = AdResponse(
						id = id,
						adSlot = adSlot,
						width = width,
						height = height,
						ad = ad,
						creativeId = creativeId,
						meta = meta,
						optOutExt = optOutExt
				)
				add(element = AdResponse)
			}
		}
	}
}
