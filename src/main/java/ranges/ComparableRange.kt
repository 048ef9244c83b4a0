/*
 * A ClosedRange that also reports whether its values are discrete.
 */
package ranges

public interface ComparableRange<T : Comparable<T>> : ClosedRange<T>
{
    public val isDiscrete: Boolean
}
