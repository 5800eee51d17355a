/*
 * Maps ProductType ordinals to case numbers in the order listed: ITEM is 1, RIDE_SHARING 2, RIDE
 * 3, ROOM 4, VEHICLE 5, VEHICLE_ON_DEMAND 6, TICKET 7 and PARKING 8. Constants not listed read as
 * 0. Each assignment has its own try block, so a constant missing at run time leaves only its own
 * slot at 0.
 */
package app.booking.ui3;

import com.quavatra.biz.api.msc.model.ProductType;

public abstract class ProductTypeOrdinalMap {
    public static final int[] WhenMappings;

    static {
        int[] mapping = new int[ProductType.values().length];
        try {
            mapping[ProductType.ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProductType.RIDE_SHARING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProductType.RIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProductType.ROOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProductType.VEHICLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProductType.VEHICLE_ON_DEMAND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProductType.TICKET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProductType.PARKING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        WhenMappings = mapping;
    }
}
