/*
 * Lists eighteen sort keys in nine ASC/DESC pairs, from arrival time through price, and Moshi
 * serializes each under a @Json name equal to the constant's name. The constructor stores that
 * string, and both getValue and toString return it.
 */
package app.msc.service;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;

public enum SortOrder {

    @Json(name = "ARRIVAL_TIME_ASC")
    ARRIVAL_TIME_ASC("ARRIVAL_TIME_ASC"),
    @Json(name = "ARRIVAL_TIME_DESC")
    ARRIVAL_TIME_DESC("ARRIVAL_TIME_DESC"),
    @Json(name = "RELEVANCE_ASC")
    RELEVANCE_ASC("RELEVANCE_ASC"),
    @Json(name = "RELEVANCE_DESC")
    RELEVANCE_DESC("RELEVANCE_DESC"),
    @Json(name = "DEPARTURE_TIME_ASC")
    DEPARTURE_TIME_ASC("DEPARTURE_TIME_ASC"),
    @Json(name = "DEPARTURE_TIME_DESC")
    DEPARTURE_TIME_DESC("DEPARTURE_TIME_DESC"),
    @Json(name = "DURATION_ASC")
    DURATION_ASC("DURATION_ASC"),
    @Json(name = "DURATION_DESC")
    DURATION_DESC("DURATION_DESC"),
    @Json(name = "CHANGE_COUNT_ASC")
    CHANGE_COUNT_ASC("CHANGE_COUNT_ASC"),
    @Json(name = "CHANGE_COUNT_DESC")
    CHANGE_COUNT_DESC("CHANGE_COUNT_DESC"),
    @Json(name = "WALKING_TIME_ASC")
    WALKING_TIME_ASC("WALKING_TIME_ASC"),
    @Json(name = "WALKING_TIME_DESC")
    WALKING_TIME_DESC("WALKING_TIME_DESC"),
    @Json(name = "CO2_ASC")
    CO2_ASC("CO2_ASC"),
    @Json(name = "CO2_DESC")
    CO2_DESC("CO2_DESC"),
    @Json(name = "KCAL_ASC")
    KCAL_ASC("KCAL_ASC"),
    @Json(name = "KCAL_DESC")
    KCAL_DESC("KCAL_DESC"),
    @Json(name = "PRICE_ASC")
    PRICE_ASC("PRICE_ASC"),
    @Json(name = "PRICE_DESC")
    PRICE_DESC("PRICE_DESC");
    
    private static final EnumEntries<SortOrder> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    private SortOrder(String str) {
        this.value = str;
    }

    /**
     * Every stored string equals the constant's name, so SortOrder.valueOf(getValue()) returns the
     * same constant; for example, "PRICE_DESC" maps back to PRICE_DESC.
     */
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Returns the same string as getValue, so string concatenation and an explicit getValue
        // call produce the same text.
        return this.value;
    }
}
