/*
 * Collects small helpers around one class whose `kind` picks the supplier that `a_6` reads. The
 * instance methods add a size test that needs both dimensions above 100, and a rate-limited
 * directory count. That count reads and writes the counter, timestamp and cached flag in `a3.i_2`
 * under the lock `a3.i_2.a`. The companion builds bearer headers and resolves serializers for a
 * `KType` by recursing into its type arguments. It also reads bounded numeric system properties
 * and folds three connection exceptions into one `NoConnectionException`.
 */
package analytics

import android.accounts.NetworkErrorException
import android.os.SystemClock
import analytics.ReflectUtils.Companion.toJavaClass
import app.config.AuthToken
import com.google.android.gms.internal.measurement.T4_2
import com.google.android.gms.internal.measurement.W4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4_2
import kotlinx.serialization.KSerializer
import nl.selsaren.pubble.domain.exceptions.NoConnectionException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.reflect.KClass
import kotlin.reflect.KType

class NetworkUtils(val kind: Int) : b0_2, H5.u_2, a3.j_2 {

    /**
     * The argument is ignored and `kind` is fixed at 7, so `a_6` on such an instance always takes
     * its `else` branch.
     */
    constructor(dependency: Bb.D_2) : this(7) {
        com.google.android.gms.internal.measurement.k2_2.g
    }

    override fun a_6(): Any? {
        return when (kind) {
            // Only kind 0 reads `q()`; every other kind, including the 7 set by the secondary
            // constructor, falls to `W4_2.b()`.
            0 -> (o4_2.b.get() as m4_2).q().toInt()
            else -> (T4_2.b.get() as W4_2).b()
        }
    }

    override fun b(size: W2.g_2): Boolean {
        val width = size.a
        val height = size.b
        // A dimension that is not an `a_3` counts as `Int.MAX_VALUE` and so always passes, while
        // an `a_3` must be strictly above 100. For example, width `a_3(150)` with a non-`a_3`
        // height gives true, and width `a_3(100)` gives false.
        return (if (width is W2.a_2.a_3) width.a else Int.MAX_VALUE) > 100 &&
                (if (height is W2.a_2.a_3) height.a else Int.MAX_VALUE) > 100
    }

    /**
     * Re-counts the entries of the watched directory at most every 30 calls or 30 seconds.
     */
    override fun c(): Boolean {
        // The lock keeps the counter, the timestamp and the cached result consistent when several
        // threads call at once.
        synchronized(a3.i_2.a) {
            // The post-increment compares the old count, so after a reset the calls see 0, 1, …
            // 30, and the one that sees 30 refreshes. A gap of more than 30000 ms on
            // `uptimeMillis`, which does not advance during deep sleep, also refreshes.
            if (a3.i_2.c++ >= 30 || SystemClock.uptimeMillis() > a3.i_2.d + 30000) {
                a3.i_2.c = 0
                a3.i_2.d = SystemClock.uptimeMillis()
                val entries = a3.i_2.b.list()
                // A null listing counts as zero entries and so yields true. Otherwise the flag is
                // true only below 800 entries.
                a3.i_2.e = (entries ?: arrayOf()).size < 800
            }
            // Between refreshes the cached value from the last listing is returned unchanged.
            return a3.i_2.e
        }
    }

    companion object {
        /**
         * Yields the pair ("Authorization", "Bearer " + token), ready to add as an HTTP header.
         */
        fun authHeader(token: AuthToken): Pair<String, String> =
                "Authorization" to "Bearer ${token.token}"

        fun getLazyValue(value: Q8.i_2, property: S7.j_2): Any? {
            return value.e()
        }

        fun S.e_2.serializer(
            type: KType,
            failOnMissingSerializer: Boolean
        ): KSerializer<*>? {
            val rootClass = u9.Y_2.c(type)
            val isNullable = type.isMarkedNullable
            // A star projection, whose `type` is null, throws `IllegalArgumentException` with the
            // full type in the message.
            val types = type.arguments.map { typeProjection ->
                val wrappedType = requireNotNull(typeProjection.type) {
                    "Star projections in type arguments are not allowed, but had $type"
                }

                wrappedType
            }

            val result: KSerializer<*>?
            if (types.isEmpty()) {
                // A non-generic type tries three lookups in order, and the first non-null wins.
                result = Bb.e_2.b(rootClass) ?: u9.f0_2.a[rootClass] ?: b(rootClass, emptyList())
            } else {
                val argSerializers = if (!failOnMissingSerializer) {
                    // The `return null` inside the lambda leaves the whole function, so one
                    // unresolvable argument makes the entire result null. The `true` branch
                    // instead delegates each argument to `Ab.b_2.m`.
                    types.map { arg -> serializer(arg, false) ?: return null }
                } else {
                    types.map { arg -> Ab.b_2.m(this, arg) }
                }
                // Standard collections map to fixed builders by arity. `HashSet` and `HashMap`
                // have their own builders, separate from the other sets and maps. `Map.Entry` and
                // `Pair` take two argument serializers, and `Triple` takes three.
                result = when {
                    rootClass == Collection::class || rootClass == List::class ||
                            rootClass == MutableList::class || rootClass == ArrayList::class -> u9.e_2(
                        argSerializers[0]
                    )
                    rootClass == HashSet::class -> u9.B_2(argSerializers[0])
                    rootClass == Set::class || rootClass == MutableSet::class ||
                            rootClass == LinkedHashSet::class -> u9.L_2(argSerializers[0])
                    rootClass == HashMap::class -> u9.z_2(
                        argSerializers[0],
                        argSerializers[1]
                    )
                    rootClass == Map::class || rootClass == MutableMap::class ||
                            rootClass == LinkedHashMap::class -> u9.J_2(
                        argSerializers[0],
                        argSerializers[1]
                    )
                    rootClass == Map.Entry::class -> u9.S_2(
                        argSerializers[0],
                        argSerializers[1]
                    )
                    rootClass == Pair::class -> u9.X_2(
                        argSerializers[0],
                        argSerializers[1]
                    )
                    rootClass == Triple::class -> u9.n0_2(
                        argSerializers[0],
                        argSerializers[1],
                        argSerializers[2]
                    )
                    rootClass.toJavaClass().isArray -> {
                        // Arrays need the element class at runtime, so it is taken from the first
                        // argument's classifier.
                        @Suppress("UNCHECKED_CAST")
                        u9.g0_2(
                            (types[0].classifier as KClass<Any>),
                            argSerializers[0]
                        )
                    }
                    else -> Bb.e_2.b(
                        rootClass,
                        *argSerializers.toTypedArray()
                    ) ?: Bb.e_2.b(rootClass)
                    ?: u9.f0_2.a[rootClass]
                    ?: b(rootClass, argSerializers)
                }
            }

            if (result == null) return null
            // For a nullable type such as `List<String>?`, the list serializer is wrapped by
            // `Y_2.b`.
            return if (isNullable) Y_2.b(result) else result
        }

        /**
         * `min` defaults to 1, so a property set to 0 or below fails unless the caller lowers it.
         * Because `min` and `max` come from `Int`, the checked value always fits `toInt`.
         */
        fun getIntProperty(
            name: String,
            default: Int,
            min: Int = 1,
            max: Int = Int.MAX_VALUE
        ): Int {
            return getLongProperty(
                name,
                default.toLong(),
                min.toLong(),
                max.toLong()
            )
                .toInt()
        }

        fun getLongProperty(
            name: String, default: Long, min: Long, max: Long
        ): Long {
            k9.y_2.a
            // A `SecurityException` is treated like an absent property. Both cases return
            // `default` without the range check.
            val value = try {
                System.getProperty(name)
            } catch (e: SecurityException) {
                null
            } ?: return default
            // For example, "5" with range 1..10 returns 5. "abc" fails `checkNotNull` and "0"
            // fails `check`, and both throw `IllegalStateException`.
            val parsed = value.toLongOrNull()
            checkNotNull(parsed) {
                "System property '$name' has unrecognized value '$value'"
            }
            check(parsed in min..max) {
                "System property '$name' should be in range $min..$max, but is '$parsed'"
            }
            return parsed
        }

        fun Throwable.wrapNetworkError(): Throwable =
            when (this) {
                is UnknownHostException,
                is ConnectException,
                is NetworkErrorException -> NoConnectionException(null)
                else -> this
            }
    }
}
