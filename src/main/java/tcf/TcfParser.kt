package tcf

import android.util.Base64

/**
 * Reads an IAB TCF v2 TC string.
 */
object TcfParser {
    /** Bit offset of the 24 purpose consent bits in the core segment. */
    private const val PURPOSES_CONSENT_OFFSET = 152

    /**
     * Whether the TC string gives consent to store and read information on the device
     * (purpose 1), which ads need. An empty or unreadable string gives none.
     */
    fun allowsAds(tcString: String): Boolean = purposeConsent(tcString, 1)

    private fun purposeConsent(tcString: String, purpose: Int): Boolean {
        val core = tcString.substringBefore('.')
        if (core.isEmpty()) return false
        val bytes = try {
            Base64.decode(core, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            return false
        }
        val bit = PURPOSES_CONSENT_OFFSET + purpose - 1
        if (bit / 8 >= bytes.size) return false
        return (bytes[bit / 8].toInt() shr (7 - bit % 8)) and 1 == 1
    }
}
