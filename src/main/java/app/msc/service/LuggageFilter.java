/*
 * Holds INCLUDE and EXCLUDE, each bound by @Json to a matching JSON string. The constructor keeps
 * that string and toString hands it back, so EXCLUDE gives "EXCLUDE".
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum LuggageFilter {

    @Json(name = "INCLUDE")
    INCLUDE("INCLUDE"),
    @Json(name = "EXCLUDE")
    EXCLUDE("EXCLUDE");
    
    private static final EnumEntries<LuggageFilter> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private LuggageFilter(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
