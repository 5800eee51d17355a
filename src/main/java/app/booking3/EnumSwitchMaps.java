/*
 * Builds four int tables, one per enum, that turn a constant's ordinal into a fixed case number
 * from 1 upward, so a switch can branch on stable numbers whatever order each enum declares its
 * constants in. The static block fills every table once, when the class is first used. Each table
 * is sized from values() at that moment, and each store is guarded so that a constant missing at
 * run time leaves its slot at 0.
 */
package app.booking3;

import com.quavatra.android.fluidhub.common.config.DirectBookAction;
import com.quavatra.biz.api.msc.model.ProductType;
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidation;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class EnumSwitchMaps
{
  public static final int[] $SwitchMap$app$booking3$PurchaseStep;
  public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;
  public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$UserDrivingLicenseValidation$State;
  public static final int[] $SwitchMap$com$quavatra$android$fluidhub$common$config$DirectBookAction;

  static
  {
    int[] stepMap;
    // PurchaseStep declares PRODUCT_SELECTION, OPEN_PEDESTRIAN and STOP_PARKING at ordinals 0, 1
    // and 2, so this table ends as [2, 1, 3]: case numbers follow the order of the stores below,
    // not the declaration order.
    $SwitchMap$app$booking3$PurchaseStep = stepMap = new int[PurchaseStep.values().length];

    // A NoSuchFieldError means the constant is absent from the enum loaded at run time; that store
    // is skipped, and the slot stays 0, which matches no case.
    try {
      stepMap[PurchaseStep.OPEN_PEDESTRIAN.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      $SwitchMap$app$booking3$PurchaseStep[PurchaseStep.PRODUCT_SELECTION.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      $SwitchMap$app$booking3$PurchaseStep[PurchaseStep.STOP_PARKING.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }

    int[] productTypeMap;
    // Five ProductType constants map to cases 1 to 5; any other ProductType constant keeps 0.
    $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = productTypeMap = new int[ProductType.values().length];

    try {
      productTypeMap[ProductType.ROOM.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      $SwitchMap$com$quavatra$biz$api$msc$model$ProductType[ProductType.VEHICLE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      $SwitchMap$com$quavatra$biz$api$msc$model$ProductType[ProductType.VEHICLE_ON_DEMAND.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      $SwitchMap$com$quavatra$biz$api$msc$model$ProductType[ProductType.PARKING.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      $SwitchMap$com$quavatra$biz$api$msc$model$ProductType[ProductType.ITEM.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }

    int[] licenseStateMap;
    $SwitchMap$com$quavatra$biz$api$msc$model$UserDrivingLicenseValidation$State = licenseStateMap = new int[UserDrivingLicenseValidation.State.values().length];

    try {
      licenseStateMap[UserDrivingLicenseValidation.State.PENDING.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      $SwitchMap$com$quavatra$biz$api$msc$model$UserDrivingLicenseValidation$State[UserDrivingLicenseValidation.State.SUCCESSFUL.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      $SwitchMap$com$quavatra$biz$api$msc$model$UserDrivingLicenseValidation$State[UserDrivingLicenseValidation.State.FAILED.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }

    int[] actionMap;
    // DirectBookAction gets four cases; because the length tracks values(), constants added later
    // get 0 slots rather than an index error.
    $SwitchMap$com$quavatra$android$fluidhub$common$config$DirectBookAction = actionMap = new int[DirectBookAction.values().length];

    try {
      actionMap[DirectBookAction.ListNearby.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      $SwitchMap$com$quavatra$android$fluidhub$common$config$DirectBookAction[DirectBookAction.ListProduct.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      $SwitchMap$com$quavatra$android$fluidhub$common$config$DirectBookAction[DirectBookAction.ListRideSharing.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      $SwitchMap$com$quavatra$android$fluidhub$common$config$DirectBookAction[DirectBookAction.Route.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
