package app.msc.service;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;
import json.Json;

public enum ViewportAlignment {

    @Json(name = "AUTO")
    AUTO("AUTO"),
    @Json(name = "CENTER")
    CENTER("CENTER");
    
    private static final EnumEntries<ViewportAlignment> entries = ScreenComposablesKt.enumEntriesOf(values());
    private final String value;

    private ViewportAlignment(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
