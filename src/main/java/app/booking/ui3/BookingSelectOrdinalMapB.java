/*
 * Builds a table indexed by BookingStep ordinal that gives BOOKING_SUMMARY case 1 and
 * SELECT_BILLING_ACCOUNT case 2. Every other step, and any constant missing at run time, stays 0.
 */
package app.booking.ui3;

import app.booking10.BookingStep;

public abstract class BookingSelectOrdinalMapB {
    public static final int[] WhenMappings;

    static {
        int[] mapping = new int[BookingStep.values().length];
        try {
            mapping[BookingStep.BOOKING_SUMMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.SELECT_BILLING_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        WhenMappings = mapping;
    }
}
