/*
 * An immutable, serializable holder of five values; toString prints, for example, Tuple5[1, a,
 * true, null, 2.0].
 */
package app.util2

import java.io.Serializable

data class Tuple5<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
) : Serializable {
    override fun toString(): String = "Tuple5[$first, $second, $third, $fourth, $fifth]"
}
