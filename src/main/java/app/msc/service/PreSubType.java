package app.msc.service;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;
import json.Json;

public enum PreSubType {

    @Json(name = "PRE")
    PRE("PRE"),
    @Json(name = "SUB")
    SUB("SUB");
    
    private static final EnumEntries<PreSubType> entries = ScreenComposablesKt.enumEntriesOf(values());
    private final String value;

    private PreSubType(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
