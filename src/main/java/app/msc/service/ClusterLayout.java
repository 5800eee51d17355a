/*
 * Holds CLUSTER or UNIFORM, which Moshi converts through the @Json names. toString returns the
 * stored value, so putting UNIFORM into a string yields "UNIFORM".
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum ClusterLayout {

    @Json(name = "CLUSTER")
    CLUSTER("CLUSTER"),
    @Json(name = "UNIFORM")
    UNIFORM("UNIFORM");
    
    private static final EnumEntries<ClusterLayout> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private ClusterLayout(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
