/*
 * Three purchase steps whose ordinals index the PurchaseStep table in EnumSwitchMaps; getEntries
 * returns a list built once.
 */
package app.booking3;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PurchaseStep
{
  PRODUCT_SELECTION,
  OPEN_PEDESTRIAN,
  STOP_PARKING;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  public static EnumEntries getEntries()
  {
    return $ENTRIES;
  }
}
