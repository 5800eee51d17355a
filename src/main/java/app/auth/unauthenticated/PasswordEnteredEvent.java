/*
 * Stateless UiEvent singleton for an entered password. All instances compare equal, and hashCode
 * and toString return fixed values, so INSTANCE acts as a constant.
 */
package app.auth.unauthenticated;

import app.ui.event.UiEvent;

public final class PasswordEnteredEvent extends UiEvent {
    public static final PasswordEnteredEvent INSTANCE = new PasswordEnteredEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordEnteredEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1514566206;
    }

    @Override
    public final String toString() {
        return "PasswordEntered";
    }
}
