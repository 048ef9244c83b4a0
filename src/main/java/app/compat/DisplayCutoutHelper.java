/*
 * Sets the display cutout mode on window layout params, and constructs a TracingConfig builder
 * without returning it.
 */
package app.compat;

import android.view.WindowManager;
import android.webkit.TracingConfig;

public final class DisplayCutoutHelper {

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void newTracingConfigBuilder() {
        new TracingConfig.Builder();
    }
}
