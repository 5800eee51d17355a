/*
 * Builds a table from each RideStatus ordinal to a switch case number from 1 to 13, following the
 * listed order from MATCHING to CANCELLED_BY_CUSTOMER.
 */
package app.ride;

import com.quavatra.biz.api.msc.model.RideStatus;

// Ordinal lookup table for switches over RideStatus.
public abstract class RideStatusSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$RideStatus;

    static {
        // The array has one slot per RideStatus constant, so a status added to the enum but not
        // listed here keeps 0 and would fall to a switch's default branch.
        int[] statuses = new int[RideStatus.values().length];
        try {
            // Each assignment sits in its own try block, so a status missing at run time skips
            // only its own entry and the rest of the table is still filled in.
            statuses[RideStatus.MATCHING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RideStatus.AT_PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RideStatus.AT_DROPOFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RideStatus.NO_VEHICLE_AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RideStatus.NO_SHOW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RideStatus.COMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RideStatus.IN_PROGRESS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RideStatus.ASSIGNED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RideStatus.UNDERWAY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RideStatus.NO_SHOW_DRIVER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RideStatus.CANCELLED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RideStatus.CANCELLED_BY_OPERATOR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RideStatus.CANCELLED_BY_CUSTOMER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry has been written, within class
        // initialization.
        $SwitchMap$com$quavatra$biz$api$msc$model$RideStatus = statuses;
    }
}
