/*
 * Builds a ConsentData.Tcf from SharedPreferences by reading three TCF string fields: vendor
 * consents, purpose consents and the TC string.
 */
package app.consent.tcf

import android.content.SharedPreferences
import app.config.ConsentData
import app.consent.model.TcfField
import app.consent.prefs.getTcfInt
import app.consent.prefs.getTcfString

object TcfConsentReader : (SharedPreferences) -> ConsentData.Tcf {
    /**
     * Each read is cast to a non-null String, so a null read throws here rather than yielding an
     * empty field.
     */
    override fun invoke(prefs: SharedPreferences) = ConsentData.Tcf(
        prefs.readTcfField<String>(TcfField.VendorConsents, "IABTCF_VendorConsents") as String,
        prefs.readTcfField<String>(TcfField.PurposeConsents, "IABTCF_PurposeConsents") as String,
        prefs.readTcfField<String>(TcfField.TcString, "IABTCF_TCString") as String,
    )

    // Picks the preference reader that matches the requested value type.
    private inline fun <reified T> SharedPreferences.readTcfField(field: TcfField, key: String): T? =
        when (T::class) {
            String::class -> getTcfString(field) as T?
            Int::class -> getTcfInt(field) as T?
            else -> throw Exception("unhandled type for TcfField ${T::class.simpleName} - $key")
        }
}
