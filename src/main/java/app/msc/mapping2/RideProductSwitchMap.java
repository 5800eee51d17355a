/*
 * Maps ProductType ordinals for rides only: RIDE to 1, RIDE_SHARING to 2, and every other product
 * type to the default 0.
 */
package app.msc.mapping2;

import com.quavatra.biz.api.msc.model.ProductType;

// Ordinal lookup table for switches over ride ProductType values.
public abstract class RideProductSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;

    static {
        int[] is = new int[ProductType.values().length];
        // A NoSuchFieldError here is swallowed, so an absent constant leaves its slot 0 and does
        // not fail class initialization.
        try {
            is[ProductType.RIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProductType.RIDE_SHARING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = is;
    }
}
