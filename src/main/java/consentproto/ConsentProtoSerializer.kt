package consentproto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import nl.selsaren.pubble.consent.model.PubbleConsentProto
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the consent DataStore's file as one PubbleConsentProto. An empty file reads as
 * no consent given yet; an unreadable one is reported as corrupt.
 */
object ConsentProtoSerializer : Serializer<PubbleConsentProto> {

    override val defaultValue: PubbleConsentProto = PubbleConsentProto.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PubbleConsentProto =
        try {
            PubbleConsentProto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read the stored consent.", exception)
        }

    override suspend fun writeTo(t: PubbleConsentProto, output: OutputStream) {
        t.writeTo(output)
    }
}
