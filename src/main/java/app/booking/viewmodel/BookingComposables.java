package app.booking.viewmodel;

import composablelambda.ComposableLambda;

public abstract class BookingComposables {
    /**
     * Built once during class initialisation. Each wraps a fixed composable instance shared by all
     * callers.
     */
    public static final ComposableLambda UPCOMING_EVENTS;
    public static final ComposableLambda OUTLINED_BUTTON;

    static {
        UPCOMING_EVENTS = new ComposableLambda(UpcomingEventsComposable.instance, false, -568373889);
        OUTLINED_BUTTON = new ComposableLambda(OutlinedButtonContent.instance, false, -1838719262);
    }
}
