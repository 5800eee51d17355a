/*
 * Holds FAST, MEDIUM and SLOW, each read and written by Moshi under its @Json name. getValue and
 * toString both return the stored string, which equals the name, so MEDIUM gives "MEDIUM".
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum WalkSpeed {

    @Json(name = "FAST")
    FAST("FAST"),
    @Json(name = "MEDIUM")
    MEDIUM("MEDIUM"),
    @Json(name = "SLOW")
    SLOW("SLOW");
    
    private static final EnumEntries<WalkSpeed> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private WalkSpeed(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
