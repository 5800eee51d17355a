/*
 * Lookup table from ProductType ordinal to case number covering only RIDE (1) and RIDE_SHARING
 * (2). Every other type, such as TICKET, reads 0.
 */
package app.booking11;

import com.quavatra.biz.api.msc.model.ProductType;

public abstract class ProductRideSwitchMap {
  public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;

  static {
    int[] types = new int[ProductType.values().length];
    try {
      types[ProductType.RIDE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      types[ProductType.RIDE_SHARING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = types;
  }
}
