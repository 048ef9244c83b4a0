// Stand-in for the Piwik Android SDK's DeviceHelper (the SDK is not served here).
package pro.piwik.sdk.tools;

import android.content.Context;
import android.os.Build;

public class DeviceHelper {
    public final Context context;

    public DeviceHelper(Context context, PropertySource propertySource, BuildInfo buildInfo) {
        this.context = context;
    }

    public static String capitalize(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        return Character.toUpperCase(value.charAt(0)) + value.substring(1);
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }
}
