/*
 * Maps MarkerCacheKey to Bitmap in a HashMap, and shared holds one RouteCache created lazily on
 * first access.
 */
package app.journey;

import android.graphics.Bitmap;
import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RouteCache {
    public static final Lazy<RouteCache> shared = LazyKt.lazy(CacheFactory.instance);

    public final HashMap<MarkerCacheKey, Bitmap> cache = new HashMap<>();
}
