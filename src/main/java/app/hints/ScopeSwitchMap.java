/*
 * Maps SituationType2 ordinals to switch case numbers: USER to 1 and ANY to 2.
 */
package app.hints;

import app.geo.SituationType2;

public abstract class ScopeSwitchMap {
    public static final int[] $SwitchMap$app$scope$Scope;

    static {
        // Other constants keep 0; a constant absent at runtime is skipped instead of failing class
        // setup.
        int[] is = new int[SituationType2.values().length];
        try {
            is[SituationType2.USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SituationType2.ANY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$scope$Scope = is;
    }
}
