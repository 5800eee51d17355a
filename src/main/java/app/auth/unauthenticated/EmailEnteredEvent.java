/*
 * Stateless UiEvent singleton for an entered email. Every instance compares equal, and hashCode
 * and toString return fixed values, so INSTANCE behaves as a plain constant.
 */
package app.auth.unauthenticated;

import app.ui.event.UiEvent;

public final class EmailEnteredEvent extends UiEvent {
    public static final EmailEnteredEvent INSTANCE = new EmailEnteredEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailEnteredEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -907644519;
    }

    @Override
    public final String toString() {
        return "EmailEntered";
    }
}
