/*
 * Builds a table from each BookingStep ordinal to a case number 1 through 9 in the order listed,
 * so BOOKING_SUMMARY is 1 and NO_VALID_BILLING_ACCOUNT is 9. The array length follows
 * BookingStep.values(), so steps not listed read as 0. Each assignment has its own try block, so a
 * constant absent at run time raises NoSuchFieldError. That error is swallowed, and only that slot
 * stays 0.
 */
package app.booking.ui3;

import app.booking10.BookingStep;

public abstract class BookingStepOrdinalMap {
    public static final int[] WhenMappings;

    static {
        int[] mapping = new int[BookingStep.values().length];
        try {
            mapping[BookingStep.BOOKING_SUMMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.MANAGE_PASSENGERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.PASSENGER_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.BOOKING_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.BOOKING_PROCESSING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.BOOKING_SUCCESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.BILLING_ACCOUNTS_LOADING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.SELECT_BILLING_ACCOUNT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.NO_VALID_BILLING_ACCOUNT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        WhenMappings = mapping;
    }
}
