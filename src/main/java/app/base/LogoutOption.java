/*
 * Holds one shared LogoutOption instance used as booking detail content.
 */
package app.base;

import app.hints.BookingDetailContent;

public final class LogoutOption extends BookingDetailContent {
    public static final LogoutOption logoutOption = new LogoutOption();
}
