package app.booking;

import app.time.picker.TimePickerSide;

import com.quavatra.biz.api.msc.model.ProductType;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class ProductTypeSwitchMap {
    /**
     * Two maps share one holder, and both are filled in the single static block below.
     */
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;
    public static final int[] $SwitchMap$app$timerange$RangeEdge;

    static {
        // Case indices 1 to 8 follow the guarded order regardless of ordinals. For example, ITEM
        // gives 1 and RIDE_SHARING gives 8.
        int[] ordinals = new int[ProductType.values().length];
        try {
            ordinals[ProductType.ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[ProductType.PARKING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[ProductType.RIDE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[ProductType.ROOM.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[ProductType.TICKET.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[ProductType.VEHICLE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[ProductType.VEHICLE_ON_DEMAND.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[ProductType.RIDE_SHARING.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = ordinals;
        // RangeEdge gets its own array. START maps to 1, END to 2, and any other constant to 0.
        int[] edgeOrdinals = new int[TimePickerSide.values().length];
        // Each try guards one constant, so a constant missing at runtime affects only its own
        // slot.
        try {
            edgeOrdinals[TimePickerSide.START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            edgeOrdinals[TimePickerSide.END.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        $SwitchMap$app$timerange$RangeEdge = edgeOrdinals;
    }
}
