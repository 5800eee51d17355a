/*
 * Maps each AvailabilityProbability constant's ordinal to a fixed case number for switch
 * statements: LOW to 1, MEDIUM to 2, HIGH to 3, and any other constant to 0.
 */
package app.availability;

import com.quavatra.biz.api.msc.model.AvailabilityProbability;

/**
 * Switch table for {@link AvailabilityProbability} constants.
 */
public abstract class AvailabilityMapping {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$AvailabilityProbability;

    static {
        int[] is = new int[AvailabilityProbability.values().length];
        // Each store has its own try, so a constant missing from the enum at run time leaves only
        // its own slot at 0.
        try {
            is[AvailabilityProbability.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AvailabilityProbability.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AvailabilityProbability.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$AvailabilityProbability = is;
    }
}
