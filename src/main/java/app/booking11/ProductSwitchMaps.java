/*
 * Lookup table from ProductType ordinal to case number: RIDE 1, RIDE_SHARING 2, ITEM 3, all other
 * types 0. Each store has its own try, so a constant absent at run time leaves its slot 0.
 */
package app.booking11;

import com.quavatra.biz.api.msc.model.ProductType;

public abstract class ProductSwitchMaps {
  public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;

  static {
    int[] types = new int[ProductType.values().length];
    try {
      types[ProductType.RIDE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      types[ProductType.RIDE_SHARING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      types[ProductType.ITEM.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = types;
  }
}
