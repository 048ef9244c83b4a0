package app.data;

import java.util.Objects;

/**
 * Provides a compareTo routine that always returns 0; all instances are equal to one another.
 */
public final class NoOpComparable<T extends Comparable<T>> implements Comparable {

  /**
   * Every instance compares equal to every other. A null argument throws NullPointerException, and
   * another type throws ClassCastException.
   */
  @Override
  public final int compareTo(Object o) {
    ((NoOpComparable) o).getClass();
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    return o != null && this.getClass() == o.getClass();
  }

  @Override
  public final int hashCode() {
    // The hash is the same for every instance, which matches equals treating all instances as
    // equal.
    return Objects.hash(new Object[]{null});
  }
}
