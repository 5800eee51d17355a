/*
 * Provides four shared AccountOption instances that callers add to lists of booking detail content
 * as fixed markers for account entries.
 */
package app.base;

import app.hints.BookingDetailContent;

public final class AccountOption extends BookingDetailContent {
    public static final AccountOption profileOption = new AccountOption();
    public static final AccountOption helpOption = new AccountOption();
    public static final AccountOption smsOption = new AccountOption();
    public static final AccountOption paymentOption = new AccountOption();
}
