/*
 * Builds two int tables once, at class load, indexed by enum ordinal, that give each listed
 * SearchType and TspListMode constant a small case number for switch statements. The second
 * field's name mentions FilterListMode, but it is sized and filled from TspListMode.
 */
package app.nearby;

import app.billing.result.TspListMode;
import app.billing.result.SearchType;

// Ordinal lookup tables for switches over SearchType and FilterListMode.
public abstract class ApiSwitchMaps {
    public static final int[] $SwitchMap$app$billing$result$SearchType;
    public static final int[] $SwitchMap$app$billing$result$FilterListMode;

    static {
        // Sized from the enum's current constant count; any constant not assigned below keeps 0,
        // which matches no case and falls to a switch's default.
        int[] searchTypes = new int[SearchType.values().length];
        // Each assignment is guarded, so a constant that no longer exists (NoSuchFieldError)
        // leaves its slot at 0 instead of failing class initialization.
        try {
            searchTypes[SearchType.NEARBY_SEARCH_PINS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            searchTypes[SearchType.NEARBY_SITUATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            searchTypes[SearchType.TMP_TRIP_DETAIL_PINS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            searchTypes[SearchType.ROUTE_SEARCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            searchTypes[SearchType.NEARBY_TSP_OPERATING_AREA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            searchTypes[SearchType.TMP_TRIP_DETAIL_OPERATING_AREA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$billing$result$SearchType = searchTypes;
        // Indexed by TspListMode ordinals: ALLOWLIST gets 1 and BLOCKLIST gets 2.
        int[] filterModes = new int[TspListMode.values().length];
        try {
            filterModes[TspListMode.ALLOWLIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterModes[TspListMode.BLOCKLIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$billing$result$FilterListMode = filterModes;
    }
}
