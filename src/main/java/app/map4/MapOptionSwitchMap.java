/*
 * Maps MapItemType ordinals for switch statements: only MAP_OPTION maps to 1, and every other type
 * stays 0.
 */
package app.map4;

import app.model.menu.MapItemType;

public abstract class MapOptionSwitchMap {
    public static final int[] $SwitchMap$app$map$element$MapElementType;

    static {
        int[] mapping = new int[MapItemType.values().length];
        try {
            // If the constant is absent at run time, its slot stays 0.
            mapping[MapItemType.MAP_OPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$map$element$MapElementType = mapping;
    }
}
