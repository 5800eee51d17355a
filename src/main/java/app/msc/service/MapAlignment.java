/*
 * Holds two choices, AUTO and CENTER, which Moshi maps through their @Json names. toString returns
 * the stored value, which equals the name in both cases.
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum MapAlignment {

    @Json(name = "AUTO")
    AUTO("AUTO"),
    @Json(name = "CENTER")
    CENTER("CENTER");
    
    private static final EnumEntries<MapAlignment> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private MapAlignment(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
