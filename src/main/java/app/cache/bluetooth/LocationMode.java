package app.cache.bluetooth;

import app.enums.EnumEntries;
import app.error.ScreenComposablesKt;

public enum LocationMode {
     ROUTE,
     NEARBY;

     /**
      * Built once from values(), so every getEntries call returns the same instance.
      */
     private static final EnumEntries $ENTRIES = (EnumEntries)ScreenComposablesKt.enumEntriesOf(values());
     public static EnumEntries getEntries() {
          return $ENTRIES;
     }
}
