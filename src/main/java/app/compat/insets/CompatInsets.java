/*
 * Immutable value of four integer edge offsets that converts to and from android.graphics.Insets.
 * The factories union and fromPlatform both go through create, which returns the shared EMPTY
 * object for all-zero values, while the public constructor always makes a new object. equals
 * compares all four fields, so EMPTY and a separately constructed zero instance are equal.
 */
package app.compat.insets;

import android.graphics.Insets;

/**
 * Immutable left/top/right/bottom insets that can be converted to and from the platform {@link Insets}.
 */
public final class CompatInsets {

    public static final CompatInsets EMPTY = new CompatInsets(0, 0, 0, 0);

    /**
     * Fields are declared bottom-first, but every constructor, factory and conversion here takes
     * them in left, top, right, bottom order.
     */
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public final Insets getPlatformInsets() {
        return PlatformApi.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object != null && getClass() == object.getClass()) {
            CompatInsets other = (CompatInsets) object;
            if (bottom != other.bottom) {
                return false;
            }
            if (left != other.left) {
                return false;
            }
            if (right != other.right) {
                return false;
            }
            return top == other.top;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in left, top, right, bottom order with multiplier 31; (1, 2, 3, 4)
        // gives ((1*31+2)*31+3)*31+4 = 31810, and large values wrap on int overflow.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }

    public CompatInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value for each edge, so (10, 0, 5, 0) and (3, 8, 5, 0) give (10, 8, 5, 0);
     * neither argument may be null.
     */
    public static CompatInsets union(CompatInsets combiner, CompatInsets other) {
        return CompatInsets.create(
                Math.max(combiner.left, other.left),
                Math.max(combiner.top, other.top),
                Math.max(combiner.right, other.right),
                Math.max(combiner.bottom, other.bottom)
        );
    }

    // All-zero insets share the EMPTY instance.
    public static CompatInsets create(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new CompatInsets(left, top, right, bottom);
    }

    public static CompatInsets fromPlatform(Insets source) {
        return CompatInsets.create(
                source.left,
                source.top,
                source.right,
                source.bottom
        );
    }

    public static final class PlatformApi {

        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }

    }

}
