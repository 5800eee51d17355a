/*
 * Holds FAST, MEDIUM and SLOW, declared in that order, so FAST has ordinal 0 and SLOW has ordinal
 * 2. @Json names them for Moshi and toString returns the stored string.
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum TravelSpeed {

    @Json(name = "FAST")
    FAST("FAST"),
    @Json(name = "MEDIUM")
    MEDIUM("MEDIUM"),
    @Json(name = "SLOW")
    SLOW("SLOW");
    
    private static final EnumEntries<TravelSpeed> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private TravelSpeed(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
