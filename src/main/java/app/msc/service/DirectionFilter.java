/*
 * Holds ALL, ARR or DEP, each matched by @Json to the same JSON string. toString returns the
 * stored string, so ALL renders as "ALL" wherever the enum is turned into text.
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum DirectionFilter {

    @Json(name = "ALL")
    ALL("ALL"),
    @Json(name = "ARR")
    ARR("ARR"),
    @Json(name = "DEP")
    DEP("DEP");
    
    private static final EnumEntries<DirectionFilter> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private DirectionFilter(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
