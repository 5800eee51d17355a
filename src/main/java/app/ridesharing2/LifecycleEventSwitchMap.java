package app.ridesharing2;

import androidx.lifecycle.Lifecycle;

// Maps enum ordinals to the case numbers of a switch statement.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Events other than ON_START stay 0 and match no case; the catch survives a constant
        // missing at runtime.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
