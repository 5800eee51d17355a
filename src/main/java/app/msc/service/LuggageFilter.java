package app.msc.service;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;
import json.Json;

public enum LuggageFilter {

    @Json(name = "INCLUDE")
    INCLUDE("INCLUDE"),
    @Json(name = "EXCLUDE")
    EXCLUDE("EXCLUDE");
    
    private static final EnumEntries<LuggageFilter> entries = ScreenComposablesKt.enumEntriesOf(values());
    private final String value;

    private LuggageFilter(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
