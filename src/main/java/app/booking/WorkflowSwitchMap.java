package app.booking;

import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class WorkflowSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductSelectionWorkflow;

    static {
        // RENTAL gives 1, VEHICLE gives 2 and VEHICLE_STATION_ROUNDTRIP gives 3. An unlisted
        // constant stays 0 and falls to the switch default.
        int[] ordinals = new int[ProductSelectionWorkflow.values().length];
        try {
            ordinals[ProductSelectionWorkflow.RENTAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[ProductSelectionWorkflow.VEHICLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[ProductSelectionWorkflow.VEHICLE_STATION_ROUNDTRIP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        $SwitchMap$com$quavatra$biz$api$msc$model$ProductSelectionWorkflow = ordinals;
    }
}
