/*
 * Maps five ProductType ordinals to case numbers: RIDE 1, RIDE_SHARING 2, VEHICLE 3, ITEM 4,
 * TICKET 5.
 */
package app.msc.mapping2;

import com.quavatra.biz.api.msc.model.ProductType;

// Ordinal lookup table for switches over all ProductType values.
public abstract class ProductTypeFullSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;

    static {
        // ProductTypeSwitchMap and RideProductSwitchMap number only RIDE and RIDE_SHARING, while
        // this table also numbers VEHICLE, ITEM and TICKET; any other constant stays 0.
        int[] is = new int[ProductType.values().length];
        try {
            is[ProductType.RIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProductType.RIDE_SHARING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProductType.VEHICLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProductType.ITEM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProductType.TICKET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = is;
    }
}
