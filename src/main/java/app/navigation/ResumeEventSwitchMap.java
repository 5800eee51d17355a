package app.navigation;

import androidx.lifecycle.Lifecycle;

// Maps enum ordinals to the case numbers of a switch statement.
public abstract class ResumeEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Only ON_RESUME gets case 1; every other lifecycle event maps to 0 and matches no case.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
