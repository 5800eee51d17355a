package app.hints;

import app.scope.Scope;

public abstract class ScopeSwitchMap {
    public static final int[] $SwitchMap$app$scope$Scope;

    static {
        // Maps Scope ordinals to case numbers, and unlisted constants stay 0. NoSuchFieldError
        // skips constants the enum lacks.
        int[] is = new int[Scope.values().length];
        try {
            is[Scope.USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Scope.ANY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$scope$Scope = is;
    }
}
