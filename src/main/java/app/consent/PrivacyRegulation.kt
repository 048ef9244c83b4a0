/*
 * Maps integer codes to regulation values through a lookup table; any code missing from it,
 * including null, resolves to UNKNOWN.
 */
package app.consent

/**
 * 適用されるプライバシー規制
 */
enum class PrivacyRegulation(val code: Int) {
    /**
     * CCPA 準拠
     */
    CCPA_APPLIES(2),
    /**
     * GDPR 準拠
     */
    GDPR_APPLIES(1),
    /**
     * 不明
     */
    UNKNOWN(0);

    companion object {
        private val byCode = entries.associateBy(PrivacyRegulation::code)
        fun fromNullableCode(value: Int?): PrivacyRegulation {
            return byCode[value] ?: UNKNOWN
        }
    }
}
