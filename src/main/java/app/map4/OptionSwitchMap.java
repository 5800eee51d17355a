/*
 * Maps MapItemType ordinals to switch case numbers: PIN to 1, ZONE to 2, MAP_OPTION to 3 and OTHER
 * to 4. For example, ZONE.ordinal() reads 2.
 */
package app.map4;

import app.model.menu.MapItemType;

public abstract class OptionSwitchMap {
    public static final int[] $SwitchMap$app$map$element$MapElementType;

    static {
        // Sized to the current constant count, so every ordinal indexes safely, and any unlisted
        // type reads 0.
        int[] mapping = new int[MapItemType.values().length];
        try {
            mapping[MapItemType.PIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MapItemType.ZONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MapItemType.MAP_OPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MapItemType.OTHER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$map$element$MapElementType = mapping;
    }
}
