package app.text;

/**
 * Tells whether a text reads right to left, judged from its first n chars.
 */
public interface TextDirectionHeuristic {
    boolean isRtlText(int n, CharSequence charSequence);
}
