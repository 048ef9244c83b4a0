/*
 * Holds five public static tables of integer ids, fixed when the class loads. The class itself has
 * no behaviour.
 */
package attrs;

public final class AttributeIds {
    /**
     * Each table lists its ids in ascending order. This one shares its first id with ATTRS_FIFTH.
     */
    public static final int[] ATTRS_FIRST = {16843173, 16843551, 16844359, 2130968634, 2130969332};
    public static final int[] ATTRS_FOURTH = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_SECOND = {2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223};
    public static final int[] ATTRS_THIRD = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969215, 2130969224, 2130969225, 2130969226, 2130970061};
    public static final int[] ATTRS_FIFTH = {16843173, 16844052};
}
