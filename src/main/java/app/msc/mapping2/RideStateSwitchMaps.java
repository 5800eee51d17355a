/*
 * Builds four ordinal-to-case tables in one static block: RideState with 15 cases,
 * BookingCompletionState with 1, RideStatus with 11 and RideSharingRequestState with 4. Each array
 * is sized to its enum's constant count, filled with case numbers from 1 in the order written, and
 * stored in its field only once complete. The tables do not depend on one another; all four are
 * ready once the class has initialized. A constant given no entry reads 0.
 */
package app.msc.mapping2;

import com.quavatra.biz.api.msc.model.BookingCompletionState;
import com.quavatra.biz.api.msc.model.RideSharingRequestState;
import com.quavatra.biz.api.msc.model.RideStatus;
import booking.ui.RideState;

// Ordinal lookup tables for switches over ride and booking states.
public abstract class RideStateSwitchMaps {
    /**
     * Indexed by RideState ordinal and holding 1 to 15; RIDE_AT_PICKUP is numbered last, at 15,
     * after RIDE_SHARING_CANCELED at 14.
     */
    public static final int[] $SwitchMap$w8$RideState;
    /**
     * Only CANCELLED gets a case number, 1; every other BookingCompletionState ordinal reads 0.
     */
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$BookingCompletionState;
    /**
     * Runs from MATCHING 1 to CANCELLED_BY_OPERATOR 11. These numbers differ from the RideState
     * table: AT_PICKUP is 4 here, while RIDE_AT_PICKUP is 15 there, so one table cannot stand in
     * for the other.
     */
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$RideStatus;
    /**
     * Numbers PENDING 1, ACCEPTED 2, DECLINED 3 and CANCELED 4.
     */
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$RideSharingRequestState;

    static {
        // Sized from values().length, so every RideState ordinal is a valid index even if the enum
        // has constants that get no case here.
        int[] is = new int[RideState.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves only its own
        // slot at 0 and the later entries are still filled.
        try {
            is[RideState.RIDE_MATCHING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_SHARING_PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_ASSIGNED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_SHARING_ACCEPTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_UNDERWAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_IN_PROGRESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_AT_DROPOFF.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_CANCELLED_BY_USER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_CANCELLED_BY_OPERATOR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // Plain CANCELLED is separate from RIDE_CANCELLED_BY_USER (8) and
            // RIDE_CANCELLED_BY_OPERATOR (9) and gets its own case, 10.
            is[RideState.CANCELLED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_NO_SHOW.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_NO_VEHICLE_AVAILABLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_SHARING_DECLINED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_SHARING_CANCELED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideState.RIDE_AT_PICKUP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$w8$RideState = is;
        // Each enum gets a fresh array, because ordinals of different enums overlap and their
        // lengths differ.
        int[] is1 = new int[BookingCompletionState.values().length];
        try {
            is1[BookingCompletionState.CANCELLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$BookingCompletionState = is1;
        int[] is2 = new int[RideStatus.values().length];
        try {
            is2[RideStatus.MATCHING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[RideStatus.ASSIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[RideStatus.UNDERWAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[RideStatus.AT_PICKUP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is2[RideStatus.IN_PROGRESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is2[RideStatus.AT_DROPOFF.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is2[RideStatus.NO_VEHICLE_AVAILABLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is2[RideStatus.NO_SHOW.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // NO_SHOW_DRIVER is a separate case, 9, from NO_SHOW at 8.
            is2[RideStatus.NO_SHOW_DRIVER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is2[RideStatus.CANCELLED_BY_CUSTOMER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is2[RideStatus.CANCELLED_BY_OPERATOR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$RideStatus = is2;
        int[] is3 = new int[RideSharingRequestState.values().length];
        try {
            is3[RideSharingRequestState.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[RideSharingRequestState.ACCEPTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is3[RideSharingRequestState.DECLINED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is3[RideSharingRequestState.CANCELED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$RideSharingRequestState = is3;
    }
}
