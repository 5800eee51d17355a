/*
 * Builds two ordinal-to-case tables in one static block, FuelType with eight cases and
 * TransmissionType with two. Each array is sized to its own enum, filled from 1 in the order
 * written, and stored in its field once complete. A constant with no entry reads 0.
 */
package app.msc.mapping2;

import com.quavatra.biz.api.msc.model.FuelType;
import com.quavatra.biz.api.msc.model.TransmissionType;

// Ordinal lookup tables for switches over vehicle fuel and transmission types.
public abstract class VehicleAttributeSwitchMaps {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$FuelType;
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$TransmissionType;

    static {
        // Fuel cases follow name order, from DIESEL 1 to PETROL 8. GAS (4) and PETROL (8) are
        // distinct cases, as are HYBRID (5) and MULTIFUEL (7).
        int[] is = new int[FuelType.values().length];
        try {
            is[FuelType.DIESEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FuelType.ELECTRIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FuelType.ETHANOL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FuelType.GAS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[FuelType.HYBRID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[FuelType.HYDROGEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[FuelType.MULTIFUEL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[FuelType.PETROL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$FuelType = is;
        // TransmissionType gets its own array because its ordinals overlap FuelType's; AUTOMATIC
        // is 1, MANUAL is 2 and anything else is 0.
        int[] is1 = new int[TransmissionType.values().length];
        try {
            is1[TransmissionType.AUTOMATIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[TransmissionType.MANUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$TransmissionType = is1;
    }
}
