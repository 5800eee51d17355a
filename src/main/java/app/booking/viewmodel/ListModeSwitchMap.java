/*
 * A switch table indexed by SearchResultType ordinals. LIST_PRODUCT, ROUTE, LIST_RIDE_SHARING and
 * LIST_NEARBY map to 1 through 4 in that order. Every other constant stays 0.
 */
package app.booking.viewmodel;

import app.booking3.SearchResultType;

/**
 * Ordinal lookup table for switching over list modes.
 */
public abstract class ListModeSwitchMap {
    public static final int[] $SwitchMap$modes$ListMode;

    static {
        int[] modes = new int[SearchResultType.values().length];
        // A constant missing at run time leaves its slot at 0 instead of failing class
        // initialisation.
        try {
            modes[SearchResultType.LIST_PRODUCT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[SearchResultType.ROUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[SearchResultType.LIST_RIDE_SHARING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[SearchResultType.LIST_NEARBY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$modes$ListMode = modes;
    }
}
