/*
 * Holds two constants, ARR and DEP, and @Json tells Moshi which string maps to each. toString
 * returns that same string, so DEP prints as "DEP".
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum ArrivalDeparture {

    @Json(name = "ARR")
    ARR("ARR"),
    @Json(name = "DEP")
    DEP("DEP");
    
    private static final EnumEntries<ArrivalDeparture> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private ArrivalDeparture(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
