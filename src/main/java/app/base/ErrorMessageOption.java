/*
 * Wraps one message string as booking detail content with equality by message value.
 */
package app.base;

import app.hints.BookingDetailContent;

public final class ErrorMessageOption extends BookingDetailContent {
    public final String message;

    public ErrorMessageOption(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument gives a null class here, which fails the check and returns false.
        if ((obj != null ? obj.getClass() : null) != ErrorMessageOption.class) {
            return false;
        }
        return java.util.Objects.equals(this.message, ((ErrorMessageOption) obj).message);
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
