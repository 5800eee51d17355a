package app.mode;

public enum ServiceMode {
    MSP,
    TSP;

    /**
     * Built once from values(), so callers don't get a fresh array copy on every call.
     */
    private static final rj.a_2 entries = cl.g_2.J(values());

    public static rj.a_2 getEntries() {
        return entries;
    }
}
