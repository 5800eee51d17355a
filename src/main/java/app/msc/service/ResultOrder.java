/*
 * Holds CHRONOLOGICAL or SERVICE, each read from and written to JSON by Moshi under its @Json
 * name. toString returns the same stored string, so SERVICE gives "SERVICE".
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum ResultOrder {

    @Json(name = "CHRONOLOGICAL")
    CHRONOLOGICAL("CHRONOLOGICAL"),
    @Json(name = "SERVICE")
    SERVICE("SERVICE");
    
    private static final EnumEntries<ResultOrder> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private ResultOrder(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
