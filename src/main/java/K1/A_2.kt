/*
 * Immutable value holder of nine boolean and integer fields, with equality and hashing over all
 * nine, plus a nested mutable holder of four integers that start at zero.
 */
package K1

class A_2(@JvmField val a: Boolean,
          @JvmField val b: Boolean,
          @JvmField val c: Int,
          @JvmField val d: Boolean,
          @JvmField val e: Boolean,
          @JvmField val f: Int,
          @JvmField val g: Int,
          @JvmField val h: Int,
          @JvmField val i: Int)
{

  override fun equals(other: Any?): Boolean
  {
    if (this === other) return true
    // An exact class match is required, so an instance of a subclass is never equal to an A_2.
    if (other == null || A_2::class.java != other.javaClass) return false
    other as A_2
    return a == other.a && b == other.b && c == other.c && d == other.d && e == other.e &&
        f == other.f && g == other.g && h == other.h && i == other.i
  }

  override fun hashCode(): Int
  {
    // The hash folds each field in with a multiplier of 31, counting true as 1 and false as 0, so
    // values that are equal always hash alike.
    var result = if (a) 1 else 0
    result = result * 31 + (if (b) 1 else 0)
    result = result * 31 + c
    // slot of a field that is always null
    result = result * 31 + 0
    result = result * 31 + (if (d) 1 else 0)
    result = result * 31 + (if (e) 1 else 0)
    result = result * 31 + f
    result = result * 31 + g
    result = result * 31 + h
    result = result * 31 + i
    return result
  }

  /**
   * Mutable four-integer record; B_2 keeps one and overwrites its fields.
   */
  class a_2
  {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d = 0
  }

}
