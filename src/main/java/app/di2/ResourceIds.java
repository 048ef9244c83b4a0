/*
 * Exposes three fixed ids in one shared static array, in the listed order.
 */
package app.di2;

// Attribute resource ids.
public final class ResourceIds {
    public static final int[] IDS = {
            0x7f04004b, 0x7f04004c, 0x7f0401fb
    };
}
