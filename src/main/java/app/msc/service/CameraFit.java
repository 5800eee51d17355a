/*
 * Holds AUTO and CENTER, mapped by @Json to the same JSON strings. toString returns the stored
 * string, which for both constants equals the constant's name.
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum CameraFit {

    @Json(name = "AUTO")
    AUTO("AUTO"),
    @Json(name = "CENTER")
    CENTER("CENTER");
    
    private static final EnumEntries<CameraFit> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private CameraFit(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
