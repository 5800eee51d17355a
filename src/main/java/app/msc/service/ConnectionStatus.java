/*
 * Lists four connection states, CONNECTABLE, CONNECTED, PROMOTED and REQUEST_PENDING, each read
 * and written by Moshi under its @Json name. getValue and toString both return the stored string,
 * which is identical to the name, so REQUEST_PENDING yields "REQUEST_PENDING" from either.
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum ConnectionStatus {

    @Json(name = "CONNECTABLE")
    CONNECTABLE("CONNECTABLE"),
    @Json(name = "CONNECTED")
    CONNECTED("CONNECTED"),
    @Json(name = "PROMOTED")
    PROMOTED("PROMOTED"),
    @Json(name = "REQUEST_PENDING")
    REQUEST_PENDING("REQUEST_PENDING");
    
    private static final EnumEntries<ConnectionStatus> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private ConnectionStatus(String str) {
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
