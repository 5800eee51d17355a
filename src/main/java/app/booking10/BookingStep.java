package app.booking10;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Nine-value enum of booking flow steps, from summary through processing, results, billing account
 * choice and passenger handling; getEntries returns one list built from values() when the class
 * initializes.
 */
public enum BookingStep {
    BOOKING_SUMMARY,
    BOOKING_PROCESSING,
    BOOKING_SUCCESS,
    BOOKING_ERROR,
    BILLING_ACCOUNTS_LOADING,
    SELECT_BILLING_ACCOUNT,
    NO_VALID_BILLING_ACCOUNT,
    MANAGE_PASSENGERS,
    PASSENGER_ERROR;

    private static final EnumEntries<BookingStep> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BookingStep> getEntries() {
        return $ENTRIES;
    }
}
