package app.msc.service;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;
import json.Json;

public enum CameraFit {

    @Json(name = "AUTO")
    AUTO("AUTO"),
    @Json(name = "CENTER")
    CENTER("CENTER");
    
    private static final EnumEntries<CameraFit> entries = ScreenComposablesKt.enumEntriesOf(values());
    private final String value;

    private CameraFit(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
