/*
 * Yields integers from first toward end by step. An empty progression starts at end with no value
 * left. Iteration stops only when the returned value equals end, so end must be reachable from
 * first in whole steps.
 */
package ranges

internal class IntProgressionIterator(first: Int, end: Int, step: Int) : IntIterator() {

  private val step: Int = step

  private val end: Int = end

  private var hasNextValue: Boolean = if (step > 0) first <= end else first >= end

  private var next: Int = if (hasNextValue) first else end

    override fun nextInt(): Int {
    val value = next
    if (value == end) {
      if (!hasNextValue) throw NoSuchElementException()
      hasNextValue = false
    } else {
      next += step
    }
    return value
  }

  override fun hasNext(): Boolean = hasNextValue
}
