/*
 * Holds INCLUDE or EXCLUDE, each tied by @Json to the identical JSON string for Moshi. The
 * constructor stores that string and toString returns it unchanged.
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum BikeFilter {

    @Json(name = "INCLUDE")
    INCLUDE("INCLUDE"),
    @Json(name = "EXCLUDE")
    EXCLUDE("EXCLUDE");
    
    private static final EnumEntries<BikeFilter> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private BikeFilter(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
