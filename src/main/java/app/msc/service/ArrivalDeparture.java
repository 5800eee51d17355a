package app.msc.service;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;
import json.Json;

public enum ArrivalDeparture {

    @Json(name = "ARR")
    ARR("ARR"),
    @Json(name = "DEP")
    DEP("DEP");
    
    private static final EnumEntries<ArrivalDeparture> entries = ScreenComposablesKt.enumEntriesOf(values());
    private final String value;

    private ArrivalDeparture(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
