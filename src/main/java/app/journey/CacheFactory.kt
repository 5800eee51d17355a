/*
 * Function object returning a fresh RouteCache per call; one shared instance.
 */
package app.journey

class CacheFactory : Function0<RouteCache> {

    override fun invoke(): RouteCache {
        return RouteCache()
    }

    companion object {
        @JvmField
        val instance: CacheFactory = CacheFactory()
    }
}
