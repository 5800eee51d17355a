package app.msc.service;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;
import json.Json;

public enum Granularity {

    @Json(name = "DAY")
    DAY("DAY"),
    @Json(name = "WEEK")
    WEEK("WEEK"),
    @Json(name = "MONTH")
    MONTH("MONTH"),
    @Json(name = "YEAR")
    YEAR("YEAR");
    
    private static final EnumEntries<Granularity> entries = ScreenComposablesKt.enumEntriesOf(values());
    private final String value;

    private Granularity(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
