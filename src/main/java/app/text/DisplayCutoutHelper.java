/*
 * Reads the cutout's bottom safe inset and discards the value.
 */
package app.text;

import android.view.DisplayCutout;

public final class DisplayCutoutHelper {
    public static void safeInsetBottom(final DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }
}
