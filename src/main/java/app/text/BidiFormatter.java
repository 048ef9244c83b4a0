/*
 * Wraps a string in Unicode direction marks and, when needed, an embedding, so it displays
 * correctly inside surrounding text of a fixed direction. unicodeWrap picks the string's overall
 * direction with the first-strong heuristic from TextDirectionHeuristics and embeds the string if
 * that direction differs from the context. It then uses getEntryDirection and getExitDirection to
 * decide whether an LRM or RLM goes before and after. Both scans walk the text through
 * DirectionalityEstimator, which steps over whole code points.
 */
package app.text;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;
    /**
     * LEFT-TO-RIGHT MARK (U+200E) and RIGHT-TO-LEFT MARK (U+200F) as strings, used as the entry
     * and exit marks.
     */
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    /**
     * Bit 0x2 gates the entry mark in unicodeWrap; the constructor always sets 2, so that step
     * always runs.
     */
    public final int flags;
    public final boolean isRtlContext;
    public final TextDirectionHeuristic heuristic;

    static {
        final TextDirectionHeuristics.FixedDirectionHeuristic defaultHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(final boolean isRtlContext) {
        final TextDirectionHeuristics.FixedDirectionHeuristic defaultHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        this.isRtlContext = isRtlContext;
        this.flags = 2;
        this.heuristic = defaultHeuristic;
    }

    // Direction of the first strong character outside of embeddings: 1 for RTL, -1 for LTR, 0 if unknown.
    public static int getEntryDirection(final CharSequence charSequence) {
        final DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(charSequence);
        directionalityEstimator.pos = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (directionalityEstimator.pos < directionalityEstimator.length && firstNonEmptyLevel == 0) {
            final CharSequence text = directionalityEstimator.text;
            directionalityEstimator.lastChar = text.charAt(directionalityEstimator.pos);
            byte directionality;
            // A high surrogate is read as a whole code point and pos moves past both units; any
            // other char moves pos by one and uses the cache below U+0700.
            if (Character.isHighSurrogate(directionalityEstimator.lastChar)) {
                final int codePoint = Character.codePointAt(text, directionalityEstimator.pos);
                directionalityEstimator.pos += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                ++directionalityEstimator.pos;
                final char lastChar = directionalityEstimator.lastChar;
                if (lastChar < '\u0700') {
                    directionality = DirectionalityEstimator.DIR_TYPE_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            // Values are java.lang.Character directionality constants: 0 L, 1 R, 2 AL, 9 BN
            // (skipped), 14/15 LRE/LRO, 16/17 RLE/RLO, 18 PDF.
            switch (directionality) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    ++embeddingLevel;
                    embeddingDirection = -1;
                    break;
                case 16:
                case 17:
                    ++embeddingLevel;
                    embeddingDirection = 1;
                    break;
                case 18:
                    --embeddingLevel;
                    embeddingDirection = 0;
                    break;
                default:
                    // Other types count as content only inside an embedding, which ends the loop;
                    // at level 0 this stores 0 and scanning goes on, so "12 ab" reaches 'a' and
                    // returns -1.
                    firstNonEmptyLevel = embeddingLevel;
                    break;
            }
        }
        // Empty or digits-only text, with nothing inside an embedding, ends here with 0.
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // If the last control seen opened an embedding, that embedding holds the content, so RLE
        // followed by a Hebrew letter returns 1.
        if (embeddingDirection != 0) {
            return embeddingDirection;
        }
        // After a PDF, walk back to the opener at the content's level. Example RLE LRE PDF 'x':
        // the forward pass stops at level 1 with direction 0; going backward, PDF raises the level
        // to 2, LRE lowers it to 1, and RLE matches and returns 1.
        while (directionalityEstimator.pos > 0) {
            switch (directionalityEstimator.previousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    --embeddingLevel;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    --embeddingLevel;
                    break;
                case 18:
                    ++embeddingLevel;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    // Direction of the last strong character, scanning backwards: 1 for RTL, -1 for LTR, 0 if unknown.
    public static int getExitDirection(final CharSequence charSequence) {
        final DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(charSequence);
        directionalityEstimator.pos = directionalityEstimator.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (directionalityEstimator.pos > 0) {
            // Going backward, a PDF enters an embedding and an opener leaves it; inside an
            // embedding, only the first content level met (the last in text order) is recorded.
            switch (directionalityEstimator.previousDirectionality()) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 9:
                    break;
                // An opener at the recorded level owns the last content, so its direction is the
                // answer. For 'abc' RLE, a Hebrew letter, PDF: the PDF sets level 1, the letter
                // records 1, and RLE returns 1.
                case 14:
                case 15:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    --embeddingLevel;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    --embeddingLevel;
                    break;
                case 18:
                    ++embeddingLevel;
                    break;
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * Returns the entry mark, the text (embedded if its direction differs from the context) and
     * the exit mark; null gives null. In an LTR context "abc" comes back unchanged, while
     * all-Hebrew text becomes LRM, RLE, text, PDF, LRM.
     */
    public final SpannableStringBuilder unicodeWrap(final CharSequence charSequence) {
        final TextDirectionHeuristics.TextDirectionHeuristicBase firstStrong = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        if (charSequence == null) {
            return null;
        }
        // The first strong character decides; with none, the text counts as LTR.
        final boolean rtlText = firstStrong.isRtlText(charSequence.length(), charSequence);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if ((this.flags & 0x2) != 0x0) {
            TextDirectionHeuristics.FixedDirectionHeuristic entryHeuristic;
            if (rtlText) {
                entryHeuristic = TextDirectionHeuristics.RTL;
            }
            else {
                entryHeuristic = TextDirectionHeuristics.LTR;
            }
            // LTR and RTL have no inner heuristic, so this only checks arguments and equals
            // rtlText.
            final boolean entryRtl = entryHeuristic.isRtlText(charSequence.length(), charSequence);
            String entryMark;
            // In an LTR context, an RTL text or one starting RTL gets an LRM in front; in an RTL
            // context, the mirror case gets an RLM.
            if (!this.isRtlContext && (entryRtl || getEntryDirection(charSequence) == 1)) {
                entryMark = BidiFormatter.LRM_STRING;
            }
            else if (this.isRtlContext && (!entryRtl || getEntryDirection(charSequence) == -1)) {
                entryMark = BidiFormatter.RLM_STRING;
            }
            else {
                entryMark = "";
            }
            spannableStringBuilder.append(entryMark);
        }
        // The embedding uses RLE (U+202B) or LRE (U+202A), closed by PDF (U+202C).
        if (rtlText != this.isRtlContext) {
            char c;
            if (rtlText) {
                c = '\u202b';
            }
            else {
                c = '\u202a';
            }
            spannableStringBuilder.append(c);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        }
        else {
            spannableStringBuilder.append(charSequence);
        }
        TextDirectionHeuristics.FixedDirectionHeuristic exitHeuristic;
        if (rtlText) {
            exitHeuristic = TextDirectionHeuristics.RTL;
        }
        else {
            exitHeuristic = TextDirectionHeuristics.LTR;
        }
        final boolean exitRtl = exitHeuristic.isRtlText(charSequence.length(), charSequence);
        String exitMark;
        // Same test as the entry mark but applied to the text's end, so in an LTR context, text
        // ending RTL gets an LRM after it.
        if (!this.isRtlContext && (exitRtl || getExitDirection(charSequence) == 1)) {
            exitMark = BidiFormatter.LRM_STRING;
        }
        else if (this.isRtlContext && (!exitRtl || getExitDirection(charSequence) == -1)) {
            exitMark = BidiFormatter.RLM_STRING;
        }
        else {
            exitMark = "";
        }
        spannableStringBuilder.append(exitMark);
        return spannableStringBuilder;
    }

    public static final class DirectionalityEstimator {
        public static final byte[] DIR_TYPE_CACHE;
        public int pos;
        public char lastChar;
        public final CharSequence text;
        public final int length;

        static {
            // Directionality of every char below U+0700, looked up before falling back to
            // Character.getDirectionality.
            DIR_TYPE_CACHE = new byte[1792];
            for (int i = 0; i < 1792; ++i) {
                DirectionalityEstimator.DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }
        }

        public DirectionalityEstimator(final CharSequence text) {
            this.text = text;
            this.length = text.length();
        }

        /**
         * Moves pos back one code point and returns its directionality; requires pos > 0. A low
         * surrogate preceded by a high one moves pos back two, and an unpaired one moves it back
         * one.
         */
        public final byte previousDirectionality() {
            final CharSequence text = this.text;
            this.lastChar = text.charAt(this.pos - 1);
            if (Character.isLowSurrogate(this.lastChar)) {
                final int codePointBefore = Character.codePointBefore(text, this.pos);
                this.pos -= Character.charCount(codePointBefore);
                return Character.getDirectionality(codePointBefore);
            }
            --this.pos;
            final char lastChar = this.lastChar;
            if (lastChar < '\u0700') {
                return DirectionalityEstimator.DIR_TYPE_CACHE[lastChar];
            }
            return Character.getDirectionality(lastChar);
        }
    }
}
