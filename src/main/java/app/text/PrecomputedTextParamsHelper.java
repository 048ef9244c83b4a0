/*
 * Wraps the PrecomputedText.Params.Builder constructor, starting the builder from the given
 * TextPaint.
 */
package app.text;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedTextParamsHelper {
    public static PrecomputedText.Params.Builder createParamsBuilder(final TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
