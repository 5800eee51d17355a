/*
 * Creates two shared Compose lambda wrappers once, during static initialisation. Each pairs a
 * fixed integer key with a content instance defined in this package.
 */
package app.booking.viewmodel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BookingComposables {
    public static final ComposableLambda UPCOMING_EVENTS;
    public static final ComposableLambda OUTLINED_BUTTON;

    static {
        // Passing false makes both wrappers untracked.
        UPCOMING_EVENTS = ComposableLambdaKt.composableLambdaInstance(-568373889, false, UpcomingEventsComposable.instance);
        OUTLINED_BUTTON = ComposableLambdaKt.composableLambdaInstance(-1838719262, false, OutlinedButtonContent.instance);
    }
}
