/*
 * A single-entry switch table over lifecycle events. ON_RESUME maps to 1 and every other event
 * stays 0, which is the default case.
 */
package app.booking.viewmodel;

import androidx.lifecycle.Lifecycle;

/**
 * Ordinal lookup table for switching over lifecycle events.
 */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] events = new int[Lifecycle.Event.values().length];
        try {
            events[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = events;
    }
}
