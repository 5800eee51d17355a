/*
 * Builds two separate ordinal tables at class load. WhenMappings covers TransmissionType, with
 * AUTOMATIC as 1 and MANUAL as 2. WhenMappingsJ covers FuelType, numbered 1 through 8 in the
 * listed order from DIESEL to PETROL. Each table is sized to its own enum's values(), so unlisted
 * constants read as 0. A NoSuchFieldError for one constant leaves only that slot at 0.
 */
package app.booking.ui3;

import com.quavatra.biz.api.msc.model.FuelType;
import com.quavatra.biz.api.msc.model.TransmissionType;

public abstract class VehicleOrdinalMap {
    public static final int[] WhenMappings;
    /**
     * This table is indexed by FuelType ordinal, not TransmissionType, so an index taken from the
     * wrong enum reads an unrelated slot.
     */
    public static final int[] WhenMappingsJ;

    static {
        int[] mapping = new int[TransmissionType.values().length];
        try {
            mapping[TransmissionType.AUTOMATIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransmissionType.MANUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        WhenMappings = mapping;
        // The transmission table is already published, so a failure while filling fuel slots
        // cannot change it.
        int[] fuelMapping = new int[FuelType.values().length];
        try {
            fuelMapping[FuelType.DIESEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fuelMapping[FuelType.ELECTRIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fuelMapping[FuelType.ETHANOL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fuelMapping[FuelType.GAS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            fuelMapping[FuelType.HYBRID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            fuelMapping[FuelType.HYDROGEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            fuelMapping[FuelType.MULTIFUEL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            fuelMapping[FuelType.PETROL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        WhenMappingsJ = fuelMapping;
    }
}
