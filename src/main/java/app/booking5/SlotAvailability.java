/*
 * Three slot states, with getEntries returning one EnumEntries list built once from values() in
 * declaration order.
 */
package app.booking5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SlotAvailability {
   AVAILABLE,
   NOT_AVAILABLE,
   UNSELECTED;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
