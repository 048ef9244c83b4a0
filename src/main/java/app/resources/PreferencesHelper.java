/*
 * Opens the app's default shared preferences, named from the package name plus "_preferences", in
 * private mode.
 */
package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHelper {
    public static SharedPreferences getDefaultPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

}
