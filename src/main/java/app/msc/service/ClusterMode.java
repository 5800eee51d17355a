/*
 * Holds two constants, CLUSTER and UNIFORM, whose JSON form comes from @Json. The private value
 * field repeats that string and toString returns it, so CLUSTER gives "CLUSTER".
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum ClusterMode {

    @Json(name = "CLUSTER")
    CLUSTER("CLUSTER"),
    @Json(name = "UNIFORM")
    UNIFORM("UNIFORM");
    
    private static final EnumEntries<ClusterMode> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private ClusterMode(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
