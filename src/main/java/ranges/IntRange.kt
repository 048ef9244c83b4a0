/*
 * Integer range built on IntProgression, with first and last as its bounds. All empty ranges are
 * equal to each other and hash to -1, whatever their bounds.
 */
package ranges

class IntRange(start: Int, endInclusive: Int, step: Int) : IntProgression(start, endInclusive, step), ClosedRange<Int>{

  override val start: Int get() = first

  override val endInclusive: Int get() = last

  override fun isEmpty(): Boolean = first > last

  
  override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() || 
                                                                first ==  other.first && last ==  other.last)
  

  override fun hashCode(): Int {
    return if (isEmpty()) -1 else 31 * first + last
  }

  override fun toString(): String = "$first..$last"

  companion object {

    /**
     * 1..0 is empty because first exceeds last.
     */
    val EMPTY: IntRange = IntRange(1, 0, 1)
  }
}
