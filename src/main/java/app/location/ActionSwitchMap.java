/*
 * Maps each LocationAction ordinal to a case number for switch statements: START_HERE to 1,
 * GO_THERE to 2 and FAVORITE to 3. Every other action stays 0.
 */
package app.location;

import app.location.action.LocationAction;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$app$location$action$LocationAction;

    static {
        int[] mapping = new int[LocationAction.values().length];
        try {
            mapping[LocationAction.START_HERE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocationAction.GO_THERE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocationAction.FAVORITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$location$action$LocationAction = mapping;
    }
}
