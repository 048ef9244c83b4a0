/*
 * Converts an optional consent info into the protobuf message that gets stored.
 */
package consent.data

import app.config.ConsentData
import nl.selsaren.pubble.consent.model.PubbleConsentProto

class SetConsentDataContinuation(
    private val consentData: ConsentData.ConsentInfo?,
) {
    fun toProto(): PubbleConsentProto {
        return if (consentData != null) {
            PubbleConsentProto.newBuilder().apply {
                version = consentData.version
                consentToken = consentData.consentToken
                addAllConsentValues(consentData.consentValues)
            }.build()
        } else {
            // Null input yields the proto's default instance, so writing it replaces any stored
            // version, token and consent values.
            PubbleConsentProto.getDefaultInstance()
        }
    }
}
