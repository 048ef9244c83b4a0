package app.compat.insets;

import android.graphics.Paint;

public final class PaintGlyphs {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new ThreadLocal<>();
    }

    public static final class GlyphCheck {

        /**
         * Checks whether the paint's font has a glyph for {@code text}.
         */
        public static boolean supportsGlyph(Paint paint, String text) {
            // Paint.hasGlyph needs API level 23; text may hold several chars forming one glyph.
            return paint.hasGlyph(text);
        }
    }
}
