/*
 * Static int helpers: checked and saturating long-to-int casts, clamping against a fixed upper
 * bound, conversion of a Number collection to int[], and a List<Integer> view over an int array.
 * asList and subList create IntArrayView objects. toIntArray copies straight out of such a view's
 * range without boxing.
 */
package util.primitives;

import B5.m_2;

import U5.b_2;

import X3.f_2;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.RandomAccess;

public final class Ints extends f_2 {
  /**
   * Presents values[start, end) as a list whose size never changes; writes through set go into the
   * shared array.
   */
  public static final class IntArrayView extends AbstractList<Integer>
      implements RandomAccess, Serializable {
    public final int start;
    public final int end;
    public final int[] values;

    public IntArrayView(int start, int end, int[] values) {
      this.values = values;
      this.start = start;
      this.end = end;
    }

    /**
     * A non-Integer target, null included, is never found; indexOf and lastIndexOf behave the same
     * way.
     */
    @Override
    public boolean contains(Object target) {
      if (target instanceof Integer) {
        int value = (Integer) target;
        for (int i = start; i < end; i++) {
          if (values[i] == value) {
            return true;
          }
        }
      }
      return false;
    }

    @Override
    public boolean equals(Object object) {
      if (object == this) {
        return true;
      }
      if (object instanceof IntArrayView) {
        IntArrayView that = (IntArrayView) object;
        int size = size();
        if (that.size() != size) {
          return false;
        }
        // Compares by offset within each view, so views over different arrays or ranges are equal
        // when their elements match.
        for (int i = 0; i < size; i++) {
          if (values[start + i] != that.values[that.start + i]) {
            return false;
          }
        }
        return true;
      }
      return super.equals(object);
    }

    public Integer get(int index) {
      m_2.e(index, size());
      return values[start + index];
    }

    @Override
    public int hashCode() {
      int result = 1;
      for (int i = start; i < end; i++) {
        // Follows the List hash rule using Integer's hash, so a view hashes like any List of the
        // same integers. For example, [1, 2] gives 31*(31*1+1)+2 = 994.
        result = (31 * result) + Integer.hashCode(values[i]);
      }
      return result;
    }

    public int indexOf(Object target) {
      if (target instanceof Integer) {
        int value = (Integer) target;
        for (int i = start; i < end; i++) {
          if (values[i] == value) {
            // Returns a position relative to the view: with start 2 and a match at values[4], the
            // result is 2.
            return i - start;
          }
        }
      }
      return -1;
    }

    // Views are never empty: empty ranges are handed out as Collections.emptyList().
    public boolean isEmpty() {
      return false;
    }

    public int lastIndexOf(Object target) {
      if (target instanceof Integer) {
        int value = (Integer) target;
        for (int i = end - 1; i >= start; i--) {
          if (values[i] == value) {
            return i - start;
          }
        }
      }
      return -1;
    }

    public Integer set(int index, Integer element) {
      m_2.e(index, size());
      int oldValue = values[start + index];
      // Unboxing means a null element throws NullPointerException before anything is written.
      values[start + index] = element;
      return oldValue;
    }

    public int size() {
      return end - start;
    }

    public java.util.List<Integer> subList(int fromIndex, int toIndex) {
      int size = size();
      m_2.h(fromIndex, toIndex, size);
      // Offsets are relative to this view: with start 2, subList(1, 3) covers values[3] and
      // values[4].
      if (fromIndex == toIndex) {
        return Collections.emptyList();
      }
      return new IntArrayView(start + fromIndex, start + toIndex, values);
    }

    @Override
    public String toString() {
      final StringBuilder builder = new StringBuilder(size() * 5);
      builder.append('[').append(values[start]);
      for (int i = start + 1; i < end; i++) {
        builder.append(", ").append(values[i]);
      }
      return builder.append(']').toString();
    }
  }

  public static java.util.List<Integer> asList(int... backingArray) {
    if (backingArray.length == 0) {
      return Collections.emptyList();
    }
    // The caller's array itself backs the list, so later changes on either side show in the other.
    return new IntArrayView(0, backingArray.length, backingArray);
  }

  public static int checkedCast(long value) {
    // The narrowing keeps only the low 32 bits, so it equals the input only when the input is in
    // range. For example, 4294967301L narrows to 5, and the flag passed to m_2.c is false.
    int result = (int) value;
    m_2.c(value, "Out of range: %s", result == value);
    return result;
  }

  public static int clampToRange(int value, int min) {
    if (min > 1073741823) {
      throw new IllegalArgumentException(
          b_2.h(
              "min (%s) must be less than or equal to max (%s)", min, 1073741823));
    }
    // A min above the fixed upper bound is rejected; otherwise value is raised to min, then capped
    // at that bound.
    return Math.min(Math.max(value, min), 1073741823);
  }

  public static int saturatedCast(long value) {
    if (value > 2147483647L) {
      return 2147483647;
    }
    if (value < -2147483648L) {
      return (int) -2147483648L;
    }
    return (int) value;
  }

  public static int [] toIntArray(Collection<? extends Number> collection) {
    if (collection instanceof IntArrayView) {
      IntArrayView intArrayView = (IntArrayView) collection;
      // Copies just the viewed range and skips boxing.
      return Arrays.copyOfRange(intArrayView.values, intArrayView.start, intArrayView.end);
    }

    Object[] boxedArray = collection.toArray();
    int len = boxedArray.length;
    int[] array = new int[len];
    for (int i = 0; i < len; i++) {

      // intValue truncates or wraps non-int numbers, so 2.9 becomes 2, and a null element throws
      // NullPointerException.
      array[i] = ((Number) boxedArray[i]).intValue();
    }
    return array;
  }
}
