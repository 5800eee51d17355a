/*
 * Maps EngineType ordinals to case numbers: COMBUSTION_ENGINE is 1, ELECTRIC_DRIVE is 2 and HYBRID
 * is 3. Other constants, and any whose lookup fails with NoSuchFieldError, read as 0.
 */
package app.booking.ui3;

import com.quavatra.biz.api.msc.model.EngineType;

public abstract class EngineTypeOrdinalMap {
    public static final int[] WhenMappings;

    static {
        int[] mapping = new int[EngineType.values().length];
        try {
            mapping[EngineType.COMBUSTION_ENGINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EngineType.ELECTRIC_DRIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EngineType.HYBRID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        WhenMappings = mapping;
    }
}
