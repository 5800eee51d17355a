/*
 * Shares one static map from String keys to pairs of OffsetDateTime values, iterated in insertion
 * order.
 */
package app.favorites;

import java.util.LinkedHashMap;

public abstract class LocationCacheHolder {
    public static final LinkedHashMap<String, kotlin.Pair<java.time.OffsetDateTime, java.time.OffsetDateTime>> cache = new LinkedHashMap<>();
}
