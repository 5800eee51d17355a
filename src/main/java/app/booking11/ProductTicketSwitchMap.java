/*
 * Lookup table from ProductType ordinal to case number where only TICKET is set, to 1; every other
 * type reads 0.
 */
package app.booking11;

import com.quavatra.biz.api.msc.model.ProductType;

public abstract class ProductTicketSwitchMap {
  public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;

  static {
    int[] types = new int[ProductType.values().length];
    try {
      types[ProductType.TICKET.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = types;
  }
}
