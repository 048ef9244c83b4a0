package app.config

/**
 * The user's consent. It comes from one of two sources: the IAB TCF values that a consent
 * platform writes to the shared preferences ([Tcf]), or the app's own consent screen, whose
 * accepted consent values are stored in the consent DataStore ([ConsentInfo]).
 *
 * Callers look at it through the view they need: the consent handlers split it into [Tcf] and
 * [Revoked], the web views into [TcString], [CmpImport] and [CookiePermissions], Piwik into
 * [Tracked], [Cookie] and [Categories], Firebase into [Purposes] and [Granted]. Each view covers
 * both sources, so every `when` over one view is exhaustive.
 */
sealed interface ConsentData {

    /** Consent given per category in the app's own consent screen. */
    sealed interface Revoked : ConsentData {
        val types: Set<String>
    }

    /** Consent carried by a TCF string, handed to web pages as `tcString=`. */
    sealed interface TcString : ConsentData {
        val string: String
    }

    /** Consent imported from the consent management platform, handed to web pages as `cmpimport=`. */
    sealed interface CmpImport : ConsentData {
        val data: String
    }

    /** The app's own consent, handed to web pages in the `cookie-permissions` header. */
    sealed interface CookiePermissions : ConsentData {
        val data: String
    }

    /** Tracking consent read from another consent value. */
    sealed interface Tracked : ConsentData {
        val consent: Cookie
    }

    /** Whether Piwik may track, and whether it may track personally. */
    sealed interface Cookie : ConsentData {
        val piwik: Boolean
        val personalized: Boolean
    }

    /** The accepted consent categories. */
    sealed interface Categories : ConsentData {
        val categories: Set<String>
    }

    /** The accepted consent purposes. */
    sealed interface Purposes : ConsentData {
        val purposes: Set<String>
    }

    /** Consent given for analytics, ads and the ad vendor. */
    sealed interface Granted : ConsentData {
        fun analyticsConsent(): Boolean
        fun adsConsent(): Boolean
        fun vendorsConsent(): Boolean
    }

    /** The accepted consent ids and the cookie-wall version they were accepted for. */
    sealed interface Snapshot : ConsentData {
        val version: Int
        val acceptedIds: Set<String>
    }

    /** The stored consent state. */
    sealed interface ConsentState : ConsentData

    /**
     * The IAB TCF values: the vendor and purpose consents as strings of '0' and '1' (position n-1
     * for vendor or purpose n) and the TC string.
     */
    data class Tcf(
        val vendorConsents: String,
        val purposeConsents: String,
        val tcString: String,
    ) : TcString, Cookie, Granted, ConsentState {

        /** Storing and reading on the device (purpose 1) and measuring content (purpose 8). */
        fun analytics(): Boolean = purpose(1) && purpose(8)

        /** Storing and reading on the device (purpose 1). */
        fun adStorage(): Boolean = purpose(1)

        /** Storing on the device (purpose 1) and measuring ad performance (purpose 7). */
        fun adUserData(): Boolean = purpose(1) && purpose(7)

        /** A personalised ads profile (purpose 3) and selecting personalised ads (purpose 4). */
        fun personalization(): Boolean = purpose(3) && purpose(4)

        /** Measuring ad (purpose 7) and content (purpose 8) performance. */
        fun measurement(): Boolean = purpose(7) && purpose(8)

        fun tcfString(): String = tcString

        override val string: String
            get() = tcString

        override val piwik: Boolean
            get() = analytics()

        override val personalized: Boolean
            get() = personalization()

        override fun analyticsConsent(): Boolean = analytics()

        /** Storing on the device (purpose 1) and basic ads (purpose 2). */
        override fun adsConsent(): Boolean = purpose(1) && purpose(2)

        /** Consent for Google as a vendor (vendor id 755). */
        override fun vendorsConsent(): Boolean = vendorConsents.getOrNull(GOOGLE_VENDOR_ID - 1) == '1'

        private fun purpose(number: Int): Boolean = purposeConsents.getOrNull(number - 1) == '1'

        private companion object {
            const val GOOGLE_VENDOR_ID = 755
        }
    }

    /**
     * The consent given in the app's own consent screen: the cookie-wall version, the accepted
     * consent values and the consent token.
     */
    data class ConsentInfo(
        override val version: Int,
        val consentValues: Set<String>,
        val consentToken: String,
    ) : Revoked, CookiePermissions, Categories, Purposes, Snapshot, ConsentState {
        override val types: Set<String>
            get() = consentValues

        override val data: String
            get() = consentToken

        override val categories: Set<String>
            get() = consentValues

        override val purposes: Set<String>
            get() = consentValues

        override val acceptedIds: Set<String>
            get() = consentValues
    }
}
