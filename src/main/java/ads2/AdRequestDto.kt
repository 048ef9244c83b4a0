/*
 * Holds everything HttpAdFetcher writes into the request body; os defaults to android, and a null
 * location or deviceId is left out of the JSON.
 */
package ads2

import slots.AdSlot

import device.Rejections

import android.location.Location

data class AdRequestDto(
		val publisher: String,
		val gdpr: Boolean,
		val gdprConsent: String,
		val slots: Collection<AdSlot>,
		val location: Location?,
		val deviceId: String?,
		val device: String,
		val os: String = "android",
		val osVersion: String,
		val sdkVersion: String,
		val rejections: Rejections
)
