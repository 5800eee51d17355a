/*
 * Builds a table indexed by BookingStep ordinal that gives BOOKING_SUMMARY case 1 and
 * NO_VALID_BILLING_ACCOUNT case 2. Every other step, and any constant missing at run time, stays
 * 0.
 */
package app.booking.ui3;

import app.booking10.BookingStep;

public abstract class BookingErrorOrdinalMap {
    public static final int[] WhenMappings;

    static {
        int[] mapping = new int[BookingStep.values().length];
        try {
            mapping[BookingStep.BOOKING_SUMMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.NO_VALID_BILLING_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        WhenMappings = mapping;
    }
}
