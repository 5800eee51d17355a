/*
 * Holds UPCOMING or PAST, which Moshi converts through the @Json names. toString returns the
 * stored string, which matches the constant's name, so PAST prints "PAST".
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum TripTimeframe {

    @Json(name = "UPCOMING")
    UPCOMING("UPCOMING"),
    @Json(name = "PAST")
    PAST("PAST");
    
    private static final EnumEntries<TripTimeframe> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private TripTimeframe(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
