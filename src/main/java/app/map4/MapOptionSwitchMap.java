package app.map4;

import app.map.element.MapElementType;

/**
 * Only MAP_OPTION maps to 1; every other MapElementType stays 0.
 */
public abstract class MapOptionSwitchMap {
    public static final int[] $SwitchMap$app$map$element$MapElementType;

    static {
        int[] mapping = new int[MapElementType.values().length];
        try {
            mapping[MapElementType.MAP_OPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$map$element$MapElementType = mapping;
    }
}
