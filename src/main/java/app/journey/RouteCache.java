package app.journey;

import app.ui.screens.BindingAdapters;
import deferred.DeferredValue;
import java.util.HashMap;

public final class RouteCache {
    /**
     * One loader shared by every RouteCache, built once from CacheFactory.instance.
     */
    public static final DeferredValue stopsLoader = BindingAdapters.deferred(CacheFactory.instance);

    /**
     * Each RouteCache owns its own map; HashMap does no locking of its own.
     */
    public final HashMap cache = new HashMap();
}
