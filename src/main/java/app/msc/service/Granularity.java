/*
 * Lists four time steps, DAY, WEEK, MONTH and YEAR, in that order, so their ordinals run from 0 to
 * 3. @Json sets each JSON string and toString returns it.
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum Granularity {

    @Json(name = "DAY")
    DAY("DAY"),
    @Json(name = "WEEK")
    WEEK("WEEK"),
    @Json(name = "MONTH")
    MONTH("MONTH"),
    @Json(name = "YEAR")
    YEAR("YEAR");
    
    private static final EnumEntries<Granularity> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private Granularity(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
