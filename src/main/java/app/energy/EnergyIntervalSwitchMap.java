package app.energy;

import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class EnergyIntervalSwitchMap {
    /**
     * Indexed by ordinal. A zero entry means the constant has no case, so a switch on it falls to
     * its default branch.
     */
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$GalsaLiaDataInterval;

    static {
        // Sized from values() at class load, so constants not listed below still get a slot, left
        // at zero.
        int[] ordinals = new int[GalsaLiaDataInterval.values().length];
        try {
            ordinals[GalsaLiaDataInterval.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[GalsaLiaDataInterval.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[GalsaLiaDataInterval.YEAR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[GalsaLiaDataInterval.WEEK.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        $SwitchMap$com$quavatra$biz$api$msc$model$GalsaLiaDataInterval = ordinals;
    }
}
