/*
 * Builds, once at class load, an int array indexed by GalsaLiaDataInterval ordinal. It holds 1 for
 * DAY, 2 for WEEK, 3 for MONTH and 4 for YEAR, and any other ordinal keeps 0.
 */
package app.galsalia;

import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval;

// Maps GalsaLiaDataInterval ordinals to switch case numbers.
public abstract class EnergyIntervalCaseMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$GalsaLiaDataInterval;

    static {
        int[] cases = new int[GalsaLiaDataInterval.values().length];
        // Each store is guarded by its own NoSuchFieldError catch, so a constant absent at runtime
        // leaves its slot 0 and the remaining stores still run.
        try {
            cases[GalsaLiaDataInterval.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[GalsaLiaDataInterval.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[GalsaLiaDataInterval.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[GalsaLiaDataInterval.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$GalsaLiaDataInterval = cases;
    }
}
