package tsp

import app.favorites.TspRepository
import com.quavatra.biz.api.msc.model.Tsp

// The cached TSP look-up (TspRepository.loadFromCache: from the cache, fetched when missing) under the names the
// screens of this package's importers use.

/** The provider [tspId] of [tspProvider] (app.tsp.loadFromCache). */
suspend fun loadFromCache(tspProvider: TspRepository, tspId: String?): Tsp? = tspProvider.loadFromCache(tspId)

/** The provider [tspId] of this repository (TspRepository.loadFromCache). */
suspend fun TspRepository.findTsp(tspId: String?): Tsp? = loadFromCache(tspId)

/** The same look-up as an object member: `TspLookup.getTsp(repository, id)`. */
object TspLookup {
    suspend fun getTsp(tspProvider: TspRepository, tspId: String?): Tsp? = tspProvider.loadFromCache(tspId)

    /** The same look-up under the booking-detail pipeline's name. */
    suspend fun findTsp(tspProvider: TspRepository, tspId: String?): Tsp? = tspProvider.loadFromCache(tspId)
}
