/*
 * A switch table indexed by ProductType ordinals. It maps ITEM, PARKING, RIDE, ROOM, TICKET,
 * VEHICLE, VEHICLE_ON_DEMAND and RIDE_SHARING to 1 through 8 in that order. Any other constant, or
 * one missing at run time, stays 0, the default case.
 */
package app.msc.products;

import com.quavatra.biz.api.msc.model.ProductType;

/**
 * Ordinal lookup table for switching over product types.
 */
public abstract class ProductTypeSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;

    static {
        // Sized from values(), so each constant has a slot even if this table does not name it.
        int[] types = new int[ProductType.values().length];
        // Catching NoSuchFieldError lets the other entries still be filled when a named constant
        // is missing.
        try {
            types[ProductType.ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[ProductType.PARKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[ProductType.RIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[ProductType.ROOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            types[ProductType.TICKET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            types[ProductType.VEHICLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            types[ProductType.VEHICLE_ON_DEMAND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            types[ProductType.RIDE_SHARING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = types;
    }
}
