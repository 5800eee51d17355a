package app.msc.service;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;
import json.Json;

public enum ResultOrder {

    @Json(name = "CHRONOLOGICAL")
    CHRONOLOGICAL("CHRONOLOGICAL"),
    @Json(name = "SERVICE")
    SERVICE("SERVICE");
    
    private static final EnumEntries<ResultOrder> entries = ScreenComposablesKt.enumEntriesOf(values());
    private final String value;

    private ResultOrder(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
