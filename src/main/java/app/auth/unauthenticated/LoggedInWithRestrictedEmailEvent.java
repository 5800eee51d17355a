/*
 * Stateless UiEvent singleton whose instances are all equal and share a fixed hash code. Its
 * toString returns "LoggedInWithRestrictedEmailPattern", which differs from the class name, so
 * logs show that text.
 */
package app.auth.unauthenticated;

import app.ui.event.UiEvent;

public final class LoggedInWithRestrictedEmailEvent extends UiEvent {
    public static final LoggedInWithRestrictedEmailEvent INSTANCE = new LoggedInWithRestrictedEmailEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoggedInWithRestrictedEmailEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1373463238;
    }

    @Override
    public final String toString() {
        return "LoggedInWithRestrictedEmailPattern";
    }
}
