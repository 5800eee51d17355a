package app.msc.service;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;
import json.Json;

public enum TransferFilter {

    @Json(name = "INCLUDE")
    INCLUDE("INCLUDE"),
    @Json(name = "EXCLUDE")
    EXCLUDE("EXCLUDE");
    
    private static final EnumEntries<TransferFilter> entries = ScreenComposablesKt.enumEntriesOf(values());
    private final String value;

    private TransferFilter(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
