/*
 * Two location modes, ROUTE and NEARBY, with an entries list that is built once.
 */
package app.cache.bluetooth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationMode {
     ROUTE,
     NEARBY;

     /**
      * Built from values() once at class load and shared by every getEntries call.
      */
     private static final EnumEntries $ENTRIES = (EnumEntries)EnumEntriesKt.enumEntries(values());
     public static EnumEntries getEntries() {
          return $ENTRIES;
     }
}
