package analytics

import android.content.SharedPreferences
import device.Rejections

/**
 * The opt-out advertising SDK's settings, kept in its own shared preferences.
 */
class ReloadHandlerRef(private val sharedPreferences: SharedPreferences) {

	/**
	 * The ad categories the user rejects.
	 */
	var rejections: Rejections
		get() = Rejections(gambling = sharedPreferences.getBoolean(KEY_REJECT_GAMBLING, false))
		set(value) {
			sharedPreferences.edit().putBoolean(KEY_REJECT_GAMBLING, value.gambling).apply()
		}

	private companion object {
		const val KEY_REJECT_GAMBLING = "rejections_gambling"
	}
}
