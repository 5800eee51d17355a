package app.msc.service;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;
import json.Json;

public enum TravelSpeed {

    @Json(name = "FAST")
    FAST("FAST"),
    @Json(name = "MEDIUM")
    MEDIUM("MEDIUM"),
    @Json(name = "SLOW")
    SLOW("SLOW");
    
    private static final EnumEntries<TravelSpeed> entries = ScreenComposablesKt.enumEntriesOf(values());
    private final String value;

    private TravelSpeed(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
