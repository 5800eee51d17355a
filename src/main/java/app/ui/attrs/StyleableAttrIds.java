/*
 * Holds five static int arrays of attribute identifiers; the class is abstract and only groups
 * these constants.
 */
package app.ui.attrs;

public abstract class StyleableAttrIds {
    /**
     * Each array lists its values in ascending order, and 16843173 appears both here and in
     * gradientItemAttrs.
     */
    public static final int[] colorItemAttrs = {16843173, 16843551, 16844359, 2130903097, 2130903776};

    public static final int[] fontFamilyAttrs = {2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660};

    public static final int[] fontAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903652, 2130903661, 2130903662, 2130903663, 2130904501};

    public static final int[] gradientAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] gradientItemAttrs = {16843173, 16844052};
}
