/*
 * Groups static helpers for JSON serialization errors, coroutine Job handling, locale-aware
 * capitalization and an app-features name/value pair. It also provides an instance whose getValue
 * reads from one of two sources depending on kind. The error builders turn an offset and the input
 * into a message, using excerpt to trim long input around the offset. The coroutine helpers read
 * the Job from a CoroutineContext and then cancel it, check it or require it. The ByteArray
 * constructor checks a 32-byte key and fixes kind at 6.
 */
package app.serialization

import com.google.android.gms.internal.measurement.f5
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.gms.internal.measurement.l5_2
import com.google.android.gms.internal.measurement.p5_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException
import kotlinx.serialization.modules.SerializersModule
import nc.FeatureFlags
import app.config.ApplicationDetails
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.crypto.NoSuchPaddingException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlin.reflect.KType

class JsonHelper(val kind: Int) : ValueHolder, KeyHolder, KeyResolver {
    companion object {
        fun invalidMapKey(keyDescriptor: SerialDescriptor) =
            JsonEncodingException(
                "Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. " +
                    "It should have either primitive or enum kind, " +
                    "but its kind is '${keyDescriptor.kind}'.\n" +
                    "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
            )

        fun createNullSerializer() = NullSerializer(null)

        /**
         * A negative offset, such as the -1 used for an unknown position, drops the "at offset"
         * prefix and returns the message alone.
         */
        fun unexpectedTokenError(offset: Int, message: String) =
            JsonDecodingException(if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message)

        fun unexpectedJsonInput(message: String, input: CharSequence, offset: Int) =
            unexpectedTokenError(offset, message + "\nJSON input: ${excerpt(offset, input)}")

        /**
         * The value is the added flags joined by spaces; app-gallery is always added, and the
         * other two depend on includeTcString and showImageLinkDialog.
         */
        fun buildAppFeatures(details: ApplicationDetails, includeTcString: Boolean): Pair<String, String> =
            Pair(
                "app-features",
                FeatureFlags.create()
                    .apply {
                        add("app-gallery")
                        if (includeTcString) add("app-tc-string")
                        if (details.showImageLinkDialog) add("app-ad-dialog")
                    }
                    .run(FeatureFlags::toList)
                    .joinToString(" ")
            )

        fun cancelJob(context: CoroutineContext, e: CancellationException) {
            // A context without a Job is ignored rather than causing a failure.
            context[Job]?.cancel(e)
        }

        fun ensureActive(context: CoroutineContext) {
            // Returns quietly when there is no Job or the Job is active; only an inactive Job
            // reaches ensureActive, which throws its CancellationException.
            val job = context[Job] ?: return
            if (!job.isActive) {
                job.ensureActive()
            }
        }

        fun Job.invokeOnCompletionHandler(
            onCancelling: Boolean = false,
            invokeImmediately: Boolean = true,
            handler: CompletionHandler
        ): DisposableHandle =
            invokeOnCompletion(onCancelling, invokeImmediately, handler)

        /**
         * Unlike ensureActive, this fails with IllegalStateException when the context holds no
         * Job.
         */
        fun requireJob(context: CoroutineContext): Job = context[Job] ?: throw IllegalStateException(
            "Current context doesn't contain Job in it: $context"
        )

        fun excerpt(offset: Int, sequence: CharSequence): CharSequence {
            // For short strings return them as is
            if (sequence.length < 200) return sequence
            return buildString {
                // Offset -1 keeps only the last 60 characters behind a "....." prefix, so a
                // 500-character input shows characters 440 to 499.
                if (offset == -1) {
                    val lastPartSize = sequence.length - 60

                    if (lastPartSize <= 0) return sequence // Just whole string
                    append(".....")
                    append(sequence.substring(lastPartSize, sequence.length))
                } else {
                    // The window is 30 characters on each side of the offset: length 500 with
                    // offset 10 gives 0 to 40 with only trailing dots, and offset 490 gives 460 to
                    // 500 with only leading dots.
                    val start = maxOf(offset - 30, 0)
                    val end = minOf(offset + 30, sequence.length)
                    if (start > 0)
                        append(".....")
                    append(sequence.substring(start, end))
                    if (end < sequence.length)
                        append(".....")
                }
            }
        }

        /**
         * Fails with SerializationException naming the type's simple class name when the module
         * has no serializer for the type.
         */
        fun SerializersModule.serializerOrFail(type: KType): KSerializer<Any?> =
            NetworkUtils.serializerFor<Any?>(this, type, true)
                ?: throw SerializationException("Serializer for class '${(type.classifier as KClass<*>).simpleName}' is not found.\n" +
                        "Mark the class as @Serializable or provide the serializer explicitly.")

        // Runs the block directly; returns COROUTINE_SUSPENDED while it is suspended or waiting for children
        fun resumeSafely(
            coroutine: ScopeCoroutine<Any?>,
            receiver: ScopeCoroutine<Any?>,
            block: (Any?, Any?) -> Any?
        ): Any? {
            // A thrown exception becomes a CompletedExceptionally value, so it takes the same
            // completion path as a normal result.
            val result = try {
                block(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = coroutine.makeCompletingOnce(result)
            // When children are still running the caller sees a suspension; an exceptional final
            // state is rethrown, and otherwise the unboxed value is returned.
            if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
            if (state is CompletedExceptionally) throw state.cause
            return state.unboxState()
        }

        fun throwInvalidFloat(lexer: JsonLexer, number: Number) =
            lexer.fail(
                lexer.position,
                "Unexpected special floating-point value $number. By default, non-finite floating point " +
                        "values are prohibited because they do not conform JSON specification. " +
                        "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
            )

        /**
         * Only the first character changes, and only when it is lowercase, through
         * MiscUtils.capitalizeChar with the given locale; an empty string is returned as it is.
         */
        fun capitalize(s: String, locale: Locale) = if (s.isNotEmpty()) {
            s[0]
                .run { if (isLowerCase()) MiscUtils.capitalizeChar(this, locale) else this.toString() }
                .plus(s.substring(1))
        } else s

        /**
         * Uses excerpt with offset -1, so long output shows only its last 60 characters.
         */
        fun invalidFloatWithKey(number: Number, key: String, output: String) =
            "Unexpected special floating-point value $number with key $key. By default, non-finite floating point " +
                    "values are prohibited because they do not conform JSON specification. " +
                    "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                    "Current output: ${excerpt(-1, output)}"

    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    constructor(bs: ByteArray): this(6) {
        // Any key length other than 32 throws IllegalArgumentException before KeyHelper is called.
        require(bs.size == 32) { "Given private key's length is not 32" }
        KeyHelper.validate(KeyHelper.parse(bs))
    }

    /**
     * kind 2 reads through l5_2 and converts the result to Int; every other kind, including the 6
     * set by the ByteArray constructor, reads through f5.
     */
    override fun getValue() = when (kind) {
        2 -> (l5_2.b.get() as p5_2).b().toInt()
        else -> (f5.b.get() as i5_2).b()
    }

    /**
     * Always returns null, whatever the key and value.
     */
    override fun resolveKey(key: String, value: String): String? = null
}
