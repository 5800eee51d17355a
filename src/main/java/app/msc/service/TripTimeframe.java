package app.msc.service;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;
import json.Json;

public enum TripTimeframe {

    @Json(name = "UPCOMING")
    UPCOMING("UPCOMING"),
    @Json(name = "PAST")
    PAST("PAST");
    
    private static final EnumEntries<TripTimeframe> entries = ScreenComposablesKt.enumEntriesOf(values());
    private final String value;

    private TripTimeframe(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
