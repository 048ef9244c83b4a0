package consentmodule;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

/**
 * Reads the consent string the consentmanager CMP keeps in the default shared preferences; empty
 * until the CMP has stored one.
 */
public final class StringKeyFactory implements Function1<SharedPreferences, String> {
    public final int variant;
    public final Object target;

    public StringKeyFactory(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final String invoke(SharedPreferences preferences) {
        String value = preferences.getString("CMP_CONSENT_ID", "");
        return value == null ? "" : value;
    }
}
