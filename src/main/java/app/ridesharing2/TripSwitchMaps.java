/*
 * Builds, once at class load, three tables from enum ordinals to switch case numbers: one for trip
 * classification, one for ride-sharing offer state and one for recurring ride state. Each array is
 * sized to its enum, so any constant left unmapped keeps 0, the default branch.
 */
package app.ridesharing2;

import com.quavatra.biz.api.msc.model.RideSharingOffer;
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideState;
import com.quavatra.biz.api.msc.model.TripClassification;

// Maps enum ordinals to the case numbers of switch statements.
public abstract class TripSwitchMaps {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$TripClassification;
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$RideSharingOffer$State;
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$RideSharingRecurringRideState;

    static {
        // COMMUTE maps to 1, BUSINESS to 2 and PRIVATE to 3; a NoSuchFieldError for a missing
        // constant skips only that entry.
        int[] classifications = new int[TripClassification.values().length];
        try {
            classifications[TripClassification.COMMUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            classifications[TripClassification.BUSINESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            classifications[TripClassification.PRIVATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$TripClassification = classifications;
        // Only OPEN is mapped, so a switch reading offerStates[state.ordinal()] reaches case 1 for
        // OPEN and its default for every other state.
        int[] offerStates = new int[RideSharingOffer.State.values().length];
        try {
            offerStates[RideSharingOffer.State.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$RideSharingOffer$State = offerStates;
        int[] recurringStates = new int[RideSharingRecurringRideState.values().length];
        try {
            recurringStates[RideSharingRecurringRideState.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$RideSharingRecurringRideState = recurringStates;
    }
}
