/*
 * Pairs a `kind`-selected supplier read with companion helpers. These escape a protobuf
 * `ByteString` into readable text and run a `Callable` against a database, either inline or on a
 * coroutine context taken from the caller or from the database. Another set converts between
 * `KClass`, Java classes and primitive or wrapper forms. The rest throw polymorphic-serialization
 * errors and map a facet DTO to its model.
 */
package analytics

import android.os.CancellationSignal
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.protobuf.ByteString
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import nl.selsaren.newspaperreader.data.NewspaperDatabase
import nl.selsaren.pubble.data.api.model.FacetItemDto
import app.config.FacetItem
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import java.lang.annotation.Annotation
import java.util.concurrent.Callable

class ReflectUtils(val kind: Int) : b0_2 {

    override fun a_6(): Any? {
        return when (kind) {
            // All three kinds read `m4_2`: kind 0 calls `a()`, kind 1 calls `W()`, and any other
            // kind calls `S()` as `Int`.
            0 -> (o4_2.b.get() as m4_2).a()
            1 -> (o4_2.b.get() as m4_2).W()
            else -> (o4_2.b.get() as m4_2).S().toInt()
        }
    }

    companion object {
        /**
         * Escapes quotes, backslashes and control bytes; other non-printable bytes become octal sequences.
         */
        fun escapeBytes(bytes: ByteString): String {
            // The size is only a starting capacity, since escapes take two to four characters per
            // byte.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                // `Byte` is signed, so bytes 0x80–0xFF arrive negative. They fail the printable
                // range test and take the octal branch.
                val b = bytes.e(i)
                when (b.toInt()) {
                    0x07 -> builder.append("\\a")
                    '\b'.code -> builder.append("\\b")
                    '\t'.code -> builder.append("\\t")
                    '\n'.code -> builder.append("\\n")
                    0x0b -> builder.append("\\v")
                    0x0c -> builder.append("\\f")
                    '\r'.code -> builder.append("\\r")
                    '\\'.code -> builder.append("\\\\")
                    '\''.code -> builder.append("\\'")
                    '"'.code -> builder.append("\\\"")
                    else -> if (b >= 0x20 && b <= 0x7e) {
                        builder.append(b.toInt().toChar())
                    } else {
                        builder.append('\\')
                        // Three octal digits cover the low 8 bits, and the masks discard
                        // sign-extension bits. For example, 0xFF (-1) becomes "\377", 0x01 "\001"
                        // and 0x7F "\177".
                        builder.append((0x30 + ((b.toInt() ushr 6) and 3)).toChar())
                        builder.append((0x30 + ((b.toInt() ushr 3) and 7)).toChar())
                        builder.append((0x30 + (b.toInt() and 7)).toChar())
                    }
                }
            }
            return builder.toString()
        }

        suspend fun executeSuspending(db: Z1.n_2, callable: Callable<*>): Any? {
            // When `l()` and the chained `i0()` are both true, the callable runs inline on the
            // current coroutine.
            return if (db.l() && db.g().Q().i0()) {
                callable.call()
            } else {
                // Otherwise it runs under the context stored in the caller's `Z1.w_2.c` element,
                // if present, and else under `n4.a_2.e(db)`.
                val context = coroutineContext[Z1.w_2.c]?.a ?: n4.a_2.e(db)
                withContext(context) { callable.call() }
            }
        }

        suspend fun executeWithSignal(
            database: NewspaperDatabase,
            signal: CancellationSignal,
            callable: Callable<*>
        ): Any? {
            return if (database.l() && database.g().Q().i0()) {
                callable.call()
            } else {
                // The fallback here is `n4.a_2.d`, not the `e` used by `executeSuspending`.
                val context = coroutineContext[Z1.w_2.c]?.a ?: n4.a_2.d(database)
                suspendCancellableCoroutine<Any?> { continuation ->
                    val job = GlobalScope.launch(context) {
                        try {
                            continuation.resume(callable.call())
                        } catch (exception: Throwable) {
                            // Any throwable from the callable resumes the caller with that
                            // exception.
                            continuation.resumeWithException(exception)
                        }
                    }
                    continuation.invokeOnCancellation {
                        // Cancelling the caller also cancels the signal, so work observing that
                        // signal can stop, and then cancels the launched job.
                        signal.cancel()
                        job.cancel()
                    }
                }
            }
        }

        fun Annotation.annotationClass(): KClass<out Annotation> {
            @Suppress("UNCHECKED_CAST")
            return annotationType().toKClass() as KClass<out Annotation>
        }

        fun KClass<*>.toJavaClass(): Class<*> {
            // Works only for `KClass` objects that implement `ClassBasedDeclarationContainer`. Any
            // other implementation throws `ClassCastException`.
            return (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
        }

        fun KClass<*>.toWrapperClass(): Class<*> {
            val clazz = toJavaClass()
            // Classes that are not primitive are returned as they are. Primitives map by Java name
            // to their box, so `int` becomes `java.lang.Integer` and `void` becomes `Void`.
            if (!clazz.isPrimitive) return clazz

            return when (clazz.name) {
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "void" -> Void::class.java
                else -> clazz
            }
        }

        fun KClass<*>.toPrimitiveClass(): Class<*>? {
            val clazz = toJavaClass()
            // This is the inverse mapping. Boxes map back to primitives, and any other
            // non-primitive class, such as `String`, gives null.
            if (clazz.isPrimitive) return clazz

            return when (clazz.name) {
                "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                "java.lang.Byte" -> Byte::class.javaPrimitiveType
                "java.lang.Short" -> Short::class.javaPrimitiveType
                "java.lang.Integer" -> Int::class.javaPrimitiveType
                "java.lang.Long" -> Long::class.javaPrimitiveType
                "java.lang.Float" -> Float::class.javaPrimitiveType
                "java.lang.Double" -> Double::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Void" -> Void.TYPE
                else -> null
            }
        }

        fun Class<*>.toKClass(): KClass<out Any> {
            return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(this)
        }

        fun throwMissingDiscriminator(baseClass: KClass<*>, className: String?): Nothing {
            val keyDescr = "in the scope of '${baseClass.simpleName}'"
            // A null `className` means no discriminator was found. Otherwise the discriminator
            // named a class that has no registered serializer.
            val msg = if (className == null) {
                "Class discriminator was missing and no default polymorphic serializers were registered $keyDescr"
            } else {
                "Class '$className' is not registered for polymorphic serialization $keyDescr.\n" +
                        "Mark the base class as 'sealed' or register the serializer explicitly."
            }
            throw SerializationException(msg)
        }

        /**
         * Copies `a`, `b` and `c` positionally into the model.
         */
        fun FacetItemDto.toFacetModel(): FacetItem = FacetItem(this.a, this.b, this.c)
    }
}
