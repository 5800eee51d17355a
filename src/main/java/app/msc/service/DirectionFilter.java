package app.msc.service;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;
import json.Json;

public enum DirectionFilter {

    @Json(name = "ALL")
    ALL("ALL"),
    @Json(name = "ARR")
    ARR("ARR"),
    @Json(name = "DEP")
    DEP("DEP");
    
    private static final EnumEntries<DirectionFilter> entries = ScreenComposablesKt.enumEntriesOf(values());
    private final String value;

    private DirectionFilter(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
