package configproto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import nl.selsaren.pubble.data.model.AppConfigurationProto
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the configuration DataStore's file as one AppConfigurationProto. An empty
 * file reads as the default (empty) configuration; an unreadable one is reported as corrupt.
 */
object AppConfigurationSerializer : Serializer<AppConfigurationProto> {

    override val defaultValue: AppConfigurationProto = AppConfigurationProto.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AppConfigurationProto =
        try {
            AppConfigurationProto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read the stored app configuration.", exception)
        }

    override suspend fun writeTo(t: AppConfigurationProto, output: OutputStream) {
        t.writeTo(output)
    }
}
