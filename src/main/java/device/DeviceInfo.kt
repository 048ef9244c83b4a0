/*
 * Holds device details; os defaults to "android" and advertisingId may be null.
 */
package device

data class DeviceInfo(
	val os: String = "android",
	val osVersion: String,
	val sdkVersion: String,
	val deviceType: String,
	val advertisingId: String?
)
