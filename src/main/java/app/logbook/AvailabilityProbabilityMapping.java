/*
 * Maps each AvailabilityProbability ordinal to a switch case number: LOW to 1, MEDIUM to 2, HIGH
 * to 3, and any other constant to 0. A constant missing at run time throws NoSuchFieldError, which
 * is caught, so its slot stays 0.
 */
package app.logbook;

import com.quavatra.biz.api.msc.model.AvailabilityProbability;

public abstract class AvailabilityProbabilityMapping {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$AvailabilityProbability;

    static {
        int[] ordinals = new int[AvailabilityProbability.values().length];
        try {
            ordinals[AvailabilityProbability.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AvailabilityProbability.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AvailabilityProbability.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$AvailabilityProbability = ordinals;
    }
}
