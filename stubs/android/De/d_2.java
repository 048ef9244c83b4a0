// Stand-in for the Piwik Android SDK's DeviceHelper (the SDK is not served here).
package De;

import android.content.Context;
import android.os.Build;

public class d_2 {
    public final Context context;

    public d_2(Context context, C5.r_2 propertySource, a_2 buildInfo) {
        this.context = context;
    }

    public static String a(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        return Character.toUpperCase(value.charAt(0)) + value.substring(1);
    }

    public String b() {
        return Build.VERSION.RELEASE;
    }
}
