/*
 * Clamping helpers for Long, Comparable and Int values, plus step and until builders for IntRange.
 * Each clamp returns the bound the value crosses, or else the value itself. The checked ones throw
 * IllegalArgumentException when the bounds describe an empty range.
 */
package ranges

public fun coerceAtLeastLong(value: Long, minimumValue: Long): Long =
    if (value < minimumValue) minimumValue else value

public fun <T : Comparable<T>> coerceAtLeastComparable(value: T, minimumValue: T): T {
  return if (value < minimumValue) minimumValue else value
}

/**
 * Clamps into 0..maximumValue, so -3 gives 0, and 12 with a maximum of 10 gives 10.
 */
public fun Int.coerceAtMostNonNegative(maximumValue: Int): Int {
  if (maximumValue < 0) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum 0.")
  return when {
    this < 0 -> 0
    this > maximumValue -> maximumValue
    else -> this
  }
}

public fun Int.coerceIn(range: ClosedRange<Int>): Int {
  // A ComparableRange is cast and checked here. Other ranges get the same clamp through the
  // ClosedRange members below.
  if (range is ComparableRange<*>) {
    @Suppress("UNCHECKED_CAST")
    val comparableRange = range as ComparableRange<Int>
    if (comparableRange.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $comparableRange.")
    return when {
      this < comparableRange.start -> comparableRange.start
      this > comparableRange.endInclusive -> comparableRange.endInclusive
      else -> this
    }
  }

  if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
  return when {
    this < range.start -> range.start
    this > range.endInclusive -> range.endInclusive
    else -> this
  }
}

public fun coerceInLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
  if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
  return when {
    value < minimumValue -> minimumValue
    value > maximumValue -> maximumValue
    else -> value
  }
}

infix fun IntRange.step(step: Int): IntProgression {
  require(step > 0) { "Step must be positive, was: $step." }
  // Keeps the direction of this range's step and uses the given size. For example, a step of 3 on
  // 1..9 gives IntProgression(1, 9, 3).
  return IntProgression(first, last, if (this.step > 0) step else -step)
}

@Suppress("NOTHING_TO_INLINE")
infix fun Int.until(to: Int): IntRange {
  return Int.MIN_VALUE.let {
    // A to at or below Int.MIN_VALUE gives EMPTY because to - 1 would overflow. For example, 3
    // until 7 is 3..6.
    return if (to <= it) IntRange.EMPTY else IntRange(this, to - 1, 1)
  }
}
