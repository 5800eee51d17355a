/*
 * Holds PRE or SUB, serialized by Moshi under their @Json names. toString returns the stored
 * string, so PRE becomes "PRE" when converted to text.
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum PreSubType {

    @Json(name = "PRE")
    PRE("PRE"),
    @Json(name = "SUB")
    SUB("SUB");
    
    private static final EnumEntries<PreSubType> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private PreSubType(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
