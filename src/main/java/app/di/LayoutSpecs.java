/*
 * Turns a view's layout params, current size and padding into a width and height measurement for
 * each axis. Either axis can yield null when it has no positive usable size, and then no size is
 * returned at all. layoutSpec applies measureSpec to width and then to height with the same rules.
 * The file also holds a string-joining helper and a callback whose consume only touches its
 * payload.
 */
package app.di;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import callbacks.CallbackRegistry;
import events.Payload;
import sizing.MeasureDimension;
import sizing.MeasuredSize;
import sizing.SizeSource;

public final class LayoutSpecs implements CallbackRegistry.Callback {

    // -2 (wrap content) is unbounded; otherwise the layout size, then the measured size, less the padding
    public static MeasureDimension measureSpec(int length, int measured, int padding) {
        // For example, length 300 with padding 20 gives Exact(280). MATCH_PARENT (-1) with padding
        // 20 gives -21, which is not positive, so a measured 500 gives Exact(480), and a measured
        // 0 gives null.
        if (length == -2) {
            return MeasureDimension.Unbounded.INSTANCE;
        } else {
            int available = length - padding;
            if (available > 0) {
                return new MeasureDimension.Exact(available);
            }

            if (measured - padding > 0) {
                return new MeasureDimension.Exact(measured - padding);
            }

            return null;
        }
    }

    public static String formatFragmentString(final String prefix, final Fragment fragment, final String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static MeasuredSize layoutSpec(SizeSource source) {
        final ViewGroup.LayoutParams layoutParams = source.view().getLayoutParams();
        // Missing layout params count as MATCH_PARENT, which with non-negative padding is never
        // positive, so the view's current width or height is used.
        final int fallback = ViewGroup.LayoutParams.MATCH_PARENT;
        final int widthParam = layoutParams != null ? layoutParams.width : fallback;
        final int viewWidth = source.view().getWidth();
        int right = 0;
        int left;
        // Padding is subtracted only when the source asks for it; otherwise left and right stay 0
        // and the full size is used.
        if (source.subtractPadding()) {
            left = source.view().getPaddingLeft();
            right = source.view().getPaddingRight();
        } else {
            left = 0;
        }
        final MeasureDimension width = measureSpec(widthParam, viewWidth, left + right);
        // A null width returns at once, before the height params are read.
        if (width == null) {
            return null;
        }
        final ViewGroup.LayoutParams layoutParams2 = source.view().getLayoutParams();
        int heightParam = fallback;
        if (layoutParams2 != null) {
            heightParam = layoutParams2.height;
        }
        int verticalPadding = 0;
        final int viewHeight = source.view().getHeight();
        if (source.subtractPadding()) {
            verticalPadding = source.view().getPaddingTop() + source.view().getPaddingBottom();
        }
        final MeasureDimension height = measureSpec(heightParam, viewHeight, verticalPadding);
        if (height == null) {
            return null;
        }
        final MeasuredSize size = new MeasuredSize(width, height);
        return size;
    }

    @Override
    public final void consume(final Object o) {
        ((Payload)o).getClass();
    }
}
