/*
 * Maps only RIDE to 1 and RIDE_SHARING to 2. VEHICLE, ITEM, TICKET and any other ProductType
 * ordinal keep the default 0.
 */
package app.msc.mapping2;

import com.quavatra.biz.api.msc.model.ProductType;

// Ordinal lookup table for switches over ProductType.
public abstract class ProductTypeSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;

    static {
        // Holds the same values as RideProductSwitchMap, but in its own array.
        int[] is = new int[ProductType.values().length];
        try {
            is[ProductType.RIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProductType.RIDE_SHARING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = is;
    }
}
