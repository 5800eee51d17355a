/*
 * Holds ASC and DESC, which map through @Json to "RELEVANCE_ASC" and "RELEVANCE_DESC". toString
 * returns those strings, not the constant names.
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum SortDirection {

    @Json(name = "RELEVANCE_ASC")
    ASC("RELEVANCE_ASC"),
    @Json(name = "RELEVANCE_DESC")
    DESC("RELEVANCE_DESC");
    
    private static final EnumEntries<SortDirection> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private SortDirection(String str) {
        this.value = str;
    }

    /**
     * ASC.toString() gives "RELEVANCE_ASC" while ASC.name() gives "ASC", so valueOf cannot parse
     * what this method returns.
     */
    @Override
    public final String toString() {
        return this.value;
    }
}
