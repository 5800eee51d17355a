/*
 * Builds two switch tables. The first is indexed by BookingPage ordinals and maps RENTAL_PERIOD to
 * 1 and AIRPORT_TAXI to 2. The second is indexed by ProductSelectionWorkflow ordinals and maps
 * only RIDE_SHARING to 1. Unlisted constants, and constants missing at run time, stay 0.
 */
package app.msc.products;

import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow;

import app.booking3.BookingPage;

/**
 * Ordinal lookup tables for switching over selection modes and workflows.
 */
public abstract class WorkflowSwitchMaps {
    public static final int[] $SwitchMap$modes$SelectionMode;
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductSelectionWorkflow;

    static {
        int[] selectionModes = new int[BookingPage.values().length];
        try {
            selectionModes[BookingPage.RENTAL_PERIOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            selectionModes[BookingPage.AIRPORT_TAXI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$modes$SelectionMode = selectionModes;
        // Filled after the first table is published, using the same NoSuchFieldError guard.
        int[] workflows = new int[ProductSelectionWorkflow.values().length];
        try {
            workflows[ProductSelectionWorkflow.RIDE_SHARING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$ProductSelectionWorkflow = workflows;
    }
}
