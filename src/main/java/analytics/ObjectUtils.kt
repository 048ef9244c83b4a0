/*
 * Holds helpers next to a class whose `kind` selects which supplier value `a_6` returns. The
 * companion computes fill or fit scale factors and rebuilds value-parameter objects for a new
 * owner. It also reads XML pull-parser events and attributes, and walks supertypes recursively
 * until one exposes an `o8.x_2`. Further helpers pad an `AnimatorSet` to its longest child, decide
 * whether to reload from an old and a new state, and pack two validation switches into bits.
 * `mainThread` is a mutable companion field shared by every caller.
 */
package analytics

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.y4_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import kotlin.math.max
import kotlin.math.min

open class ObjectUtils(val kind: Int) : b0_2 {

    override fun a_6(): Any? {
        return when (kind) {
            // Kinds 0 and 1 read different suppliers, and any other kind reads `C()` from `m4_2`.
            0 -> (p4_2.b.get() as s4_2).b()
            1 -> (v4_2.b.get() as y4_2).c()
            else -> (o4_2.b.get() as m4_2).C().toInt()
        }
    }

    companion object {
        var mainThread: Thread? = null

        fun computeScale(srcWidth: Int, srcHeight: Int, width: Int, height: Int, scaleType: W2.f_2): Double {
            val widthRatio = width.toDouble() / srcWidth
            val heightRatio = height.toDouble() / srcHeight
            // Ordinal 0 takes the larger ratio, so the source covers the target, and ordinal 1 the
            // smaller, so it fits inside. For a 200×100 source into 100×100, the ratios are 0.5
            // and 1.0, giving 1.0 and 0.5. A zero source side gives infinity or NaN through double
            // division.
            return when (scaleType.ordinal) {
                0 -> max(widthRatio, heightRatio)
                1 -> min(widthRatio, heightRatio)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        fun copyValueParameters(
            valueParameters: ArrayList<R8.A_2>,
            oldValueParameters: Collection<b8.b0_2>,
            newOwner: b8.a_2
        ): ArrayList<e8.T_2> {
            valueParameters.size
            oldValueParameters.size
            // `zip` stops at the shorter collection, so surplus entries on either side are dropped
            // silently.
            val mapping = valueParameters.zip(oldValueParameters)

            val result = ArrayList<e8.T_2>(mapping.size)
            for ((newType, oldParameter) in mapping) {
                // A vararg element type is rebuilt only when the old parameter had one (`u0()`
                // non-null), and it is derived from the new type through the new owner.
                val varargElementType =
                    if (oldParameter.u0() != null) H8.c_2.j(newOwner).t().f(newType) else null

                // Only the owner and the type change. All other attributes are copied from the old
                // parameter, and the second argument is always null.
                result.add(
                    e8.T_2(
                        newOwner, null, oldParameter.j(),
                        oldParameter.o(),
                        oldParameter.getName(),
                        newType,
                        oldParameter.D0(),
                        oldParameter.k0(),
                        oldParameter.h0(),
                        varargElementType,
                        oldParameter.k()
                    )
                )
            }
            return result
        }

        /**
         * Matches names exactly and returns the first matching attribute's value. It returns null
         * when none matches.
         */
        fun XmlPullParser.findAttribute(name: String): String? = (0 until attributeCount)
                .firstOrNull { index -> getAttributeName(index) == name }
                ?.let { index -> getAttributeValue(index) }

        /**
         * Walks up to the first class or enum class supertype until its static scope is an [o8.x_2].
         */
        fun findClassDescriptor(e: b8.e_2): o8.x_2? {
            H8.c_2.a_5
            // Types rejected by `Y7.k.x` are skipped. The first remaining supertype whose
            // descriptor is a class or enum class is chosen.
            val firstSuperType = e.z()
                .W0()
                .u()
                .filter { type -> !Y7.k.x(type) }
                .map { type -> type.W0().v() }
                .firstOrNull { descriptor ->
                    D8.h_2.n(descriptor, b8.f_2.CLASS) || D8.h_2.n(descriptor, b8.f_2.ENUM_CLASS)
                } as b8.e_2?

            if (firstSuperType == null) {
                return null
            }

            val descriptor = firstSuperType.b0()

            return if (descriptor is o8.x_2) {
                descriptor
            } else {
                // The recursion ends either at a supertype whose `b0()` is an `o8.x_2` or at one
                // with no qualifying supertype, which yields null.
                findClassDescriptor(firstSuperType)
            }
        }

        /**
         * Checks if the current event is an `END_TAG` with the specified [name].
         */
        @Throws(XmlPullParserException::class)
        fun XmlPullParser.isEndTagOf(name: String): Boolean = eventType == XmlPullParser.END_TAG && this.name == name

        /**
         * Checks if the current event is a `START_TAG` with the specified [name].
         */
        @Throws(XmlPullParserException::class)
        fun XmlPullParser.isStartTagOf(name: String): Boolean = eventType == XmlPullParser.START_TAG && this.name == name

        fun AnimatorSet.playTogetherAfterDelay(animators: ArrayList<Animator>) {
            // The span is the longest `startDelay + duration`. It is clamped to 0 for an empty
            // list or negative values.
            val maxEndDelay = (animators.maxOfOrNull { animator ->
                animator.startDelay + animator.duration
            } ?: 0L).coerceAtLeast(0L)

            val anim = ValueAnimator.ofInt(0, 0).apply { duration = maxEndDelay }
            // Adds an empty animator of that length at index 0, which mutates the caller's list.
            // For children with (100 ms delay, 200 ms) and (0 ms, 250 ms), the placeholder runs
            // 300 ms.
            animators.add(0, anim)
            playTogether(animators)
        }

        fun shouldReload(
            new: N1.q1_2,
            old: N1.q1_2?,
            loadType: N1.T_2
        ): Boolean {
            if (old == null) return true

            // `&&` binds tighter than `||`. So moving from `b_2` to `a_2` always reloads, and
            // moving from `a_2` to `b_2` never does. Any other pair reloads when `c` or `d`
            // differ, or when `old.a(loadType)` exceeds `new.a(loadType)`.
            return (old is N1.q1_2.b_2 && new is N1.q1_2.a_2) ||
                    (new !is N1.q1_2.b_2 || old !is N1.q1_2.a_2) &&
                    (new.c != old.c || new.d != old.d || old.a(loadType) > new.a(
                        loadType
                    ))
        }

        /**
         * Packs the two switches into bits 2 and 1; bits 2 and 4 of [action] clear them first.
         */
        fun buildFlags(
            action: Int,
            validateIfRequired: Boolean,
            validateIfRecommended: Boolean
        ): Int {
            // For example, with both switches true, action 0 gives 3 and action 2 gives 1. Action
            // 6 gives 0.
            val required = (action and 2) == 0 && validateIfRequired
            val recommended = (action and 4) == 0 && validateIfRecommended

            var flags = 0
            if (required) {
                flags = 2
            }
            if (recommended) {
                flags = flags or 1
            }

            return flags
        }
    }
}
