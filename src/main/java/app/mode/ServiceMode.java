package app.mode;

import kotlin.enums.EnumEntries;

public enum ServiceMode {
    MSP,
    TSP;

    /**
     * Built once from values(), so callers don't get a fresh array copy on every call.
     */
    private static final EnumEntries entries = cl.g_2.J(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
