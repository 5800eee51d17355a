/*
 * Builds two int tables once, at class load, indexed by ordinal, that give WorkflowStep and
 * ProductType constants case numbers for switch statements.
 */
package app.ui.item;

import app.overview.WorkflowStep;

import com.quavatra.biz.api.msc.model.ProductType;

// Ordinal lookup tables for switches over WorkflowStep and ProductType.
public abstract class ProductTypeSwitchMap {
    public static final int[] $SwitchMap$app$overview$WorkflowStep;
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;

    static {
        // Only DETAILS, CONFIRM, ROUTE and LIST get numbers; any other WorkflowStep, LOCATION
        // among them, keeps 0 and falls to a switch's default.
        int[] steps = new int[WorkflowStep.values().length];
        // A guarded constant that no longer exists (NoSuchFieldError) just leaves its slot at 0
        // instead of failing class initialization.
        try {
            steps[WorkflowStep.DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            steps[WorkflowStep.CONFIRM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            steps[WorkflowStep.ROUTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            steps[WorkflowStep.LIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$overview$WorkflowStep = steps;
        // Sized from ProductType.values() at load time, so any constants beyond the four listed
        // read 0.
        int[] productTypes = new int[ProductType.values().length];
        try {
            productTypes[ProductType.RIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            productTypes[ProductType.TICKET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            productTypes[ProductType.VEHICLE_ON_DEMAND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            productTypes[ProductType.VEHICLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = productTypes;
    }
}
