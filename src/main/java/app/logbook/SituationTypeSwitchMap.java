/*
 * Maps each SituationType ordinal to a case number for switches: AIR_QUALITY 1, WEATHER 2, MESSAGE
 * 3, CANCELED 4, PARTIALLY_CANCELED 5, TRAFFIC 6, TOLLING 7. Any other constant stays 0.
 */
package app.logbook;

import com.quavatra.biz.api.msc.model.SituationType;

public abstract class SituationTypeSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$SituationType;

    static {
        // The table length follows the enum's run-time size. A listed constant that no longer
        // exists triggers NoSuchFieldError, which is swallowed, so its slot stays 0 and the
        // remaining entries still fill.
        int[] ordinals = new int[SituationType.values().length];
        try {
            ordinals[SituationType.AIR_QUALITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SituationType.WEATHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SituationType.MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SituationType.CANCELED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SituationType.PARTIALLY_CANCELED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SituationType.TRAFFIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SituationType.TOLLING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$SituationType = ordinals;
    }
}
