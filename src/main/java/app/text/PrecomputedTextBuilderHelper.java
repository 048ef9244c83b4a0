/*
 * Calls build on a PrecomputedText params builder and discards the result.
 */
package app.text;

import android.text.PrecomputedText;

public final class PrecomputedTextBuilderHelper {
    public static void buildParams(final PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
