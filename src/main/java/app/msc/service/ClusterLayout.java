package app.msc.service;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;
import json.Json;

public enum ClusterLayout {

    @Json(name = "CLUSTER")
    CLUSTER("CLUSTER"),
    @Json(name = "UNIFORM")
    UNIFORM("UNIFORM");
    
    private static final EnumEntries<ClusterLayout> entries = ScreenComposablesKt.enumEntriesOf(values());
    private final String value;

    private ClusterLayout(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
