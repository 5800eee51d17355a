/*
 * Wraps a cache lookup for key as a suspend call returning a TSP or null.
 */
package app.favorites

import com.quavatra.biz.api.msc.model.Tsp

class RefreshDataCoroutine(
    private val store: TspRepository,
    private val key: String?,
) : suspend () -> Tsp? {
    override suspend operator fun invoke(): Tsp? {
        return store.loadFromCache(key)
    }
}
