/*
 * Builds three lookup tables at class load that turn an enum's ordinal into a small case number
 * for switch statements. Each table is sized to its enum's value count, so an ordinal that is
 * never listed reads 0, the default case. Each store is wrapped in a NoSuchFieldError catch so
 * that a failing entry leaves its slot at 0 instead of aborting class initialization.
 */
package analytics;

import com.google.android.gms.internal.measurement.Q5_2;

// Ordinal lookup tables used by switch statements.
public final class EnumSwitchMaps {
    public static final int[] sizeMap3;
    public static final int[] sizeMap5;
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$Q5_2;

    static {
        // Length comes from r_2.b(3); ordinal 2 maps to case 1 and ordinal 1 to case 2, while
        // ordinal 0 stays 0.
        int[] map3 = new int[androidx.datastore.preferences.protobuf.r_2.b(3).length];
        sizeMap3 = map3;
        try {
            map3[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sizeMap3[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        // Ordinals 1 to 4 map to cases 1 to 4 in the same order.
        int[] map5 = new int[androidx.datastore.preferences.protobuf.r_2.b(5).length];
        sizeMap5 = map5;
        try {
            map5[1] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            sizeMap5[2] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            sizeMap5[3] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            sizeMap5[4] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        // Ordinal 4 maps to case 3 and ordinal 3 to case 4, so here the case numbers do not follow
        // ordinal order.
        $SwitchMap$com$google$android$gms$internal$measurement$Q5_2 = new int[Q5_2.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$Q5_2[0] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$Q5_2[1] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$Q5_2[4] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$Q5_2[3] = 4;
        } catch (NoSuchFieldError unused10) {
        }
    }
}
