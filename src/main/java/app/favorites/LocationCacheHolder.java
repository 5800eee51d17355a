package app.favorites;

import java.util.LinkedHashMap;

public abstract class LocationCacheHolder {
    /**
     * Shared for the whole process and unsynchronized; iteration follows insertion order.
     */
    public static final LinkedHashMap cache = new LinkedHashMap();
}
