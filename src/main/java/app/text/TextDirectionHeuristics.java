/*
 * Direction heuristics that decide whether a string should be treated as right-to-left. LTR and
 * RTL have no inner heuristic and always answer their fixed direction. FIRSTSTRONG_LTR and
 * FIRSTSTRONG_RTL ask FirstStrongHeuristic for the first strong character and fall back to their
 * fixed direction when it finds none. All four share the argument checks and result mapping in
 * TextDirectionHeuristicBase.isRtlText.
 */
package app.text;

public final class TextDirectionHeuristics {
    public static final FixedDirectionHeuristic LTR;
    public static final FixedDirectionHeuristic RTL;
    public static final FixedDirectionHeuristic FIRSTSTRONG_LTR;
    public static final FixedDirectionHeuristic FIRSTSTRONG_RTL;

    static {
        LTR = new FixedDirectionHeuristic(null, false);
        RTL = new FixedDirectionHeuristic(null, true);
        final FirstStrongHeuristic instance = FirstStrongHeuristic.INSTANCE;
        FIRSTSTRONG_LTR = new FixedDirectionHeuristic(instance, false);
        FIRSTSTRONG_RTL = new FixedDirectionHeuristic(instance, true);
    }

    public static final class FixedDirectionHeuristic extends TextDirectionHeuristicBase {
        /**
         * Fallback answer, used when there is no inner heuristic or the heuristic finds no strong
         * character.
         */
        public final boolean rtl;

        public FixedDirectionHeuristic(final DirectionHeuristic directionHeuristic, final boolean rtl) {
            super(directionHeuristic);
            this.rtl = rtl;
        }

        @Override
        public final boolean defaultIsRtl() {
            return this.rtl;
        }
    }

    public interface DirectionHeuristic {
        int checkRtl(final int p0, final CharSequence p1);
    }

    public static final class FirstStrongHeuristic implements DirectionHeuristic {
        public static final FirstStrongHeuristic INSTANCE;

        static {
            INSTANCE = new FirstStrongHeuristic();
        }

        // 0: right-to-left, 1: left-to-right, 2: no strong character found yet.
        @Override
        public final int checkRtl(final int n, final CharSequence charSequence) {
            int result = 2;
            // Reads at most n chars and stops at the first strong one; LRE/LRO count as LTR and
            // RLE/RLO as RTL. For "12 ab", '1', '2' and the space keep 2, then 'a' gives 1.
            for (int index = 0; index < n && result == 2; ++index) {
                switch (Character.getDirectionality(charSequence.charAt(index))) {
                    case 0:
                    case 14:
                    case 15:
                        result = 1;
                        break;
                    case 1:
                    case 2:
                    case 16:
                    case 17:
                        result = 0;
                        break;
                    default:
                        result = 2;
                        break;
                }
            }
            return result;
        }
    }

    public abstract static class TextDirectionHeuristicBase implements TextDirectionHeuristic
    {
        public final DirectionHeuristic heuristic;

        public TextDirectionHeuristicBase(final DirectionHeuristic heuristic) {
            this.heuristic = heuristic;
        }

        public abstract boolean defaultIsRtl();

        /**
         * Throws IllegalArgumentException for null text, a negative n, or an n beyond the text
         * length; an n of 0 finds nothing and returns the fixed default.
         */
        public final boolean isRtlText(final int n, final CharSequence charSequence) {
            if (charSequence != null && n >= 0 && charSequence.length() - n >= 0) {
                final DirectionHeuristic heuristic = this.heuristic;
                if (heuristic == null) {
                    return this.defaultIsRtl();
                }
                final int checkRtl = heuristic.checkRtl(n, charSequence);
                // Maps checkRtl: 0 to true, 1 to false, anything else to defaultIsRtl.
                if (checkRtl != 0) {
                    if (checkRtl != 1) {
                        return this.defaultIsRtl();
                    }
                    return false;
                }
                else {
                    return true;
                }
            }
            throw new IllegalArgumentException();
        }
    }
}
