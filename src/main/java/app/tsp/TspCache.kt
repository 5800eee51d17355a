package app.tsp

import app.favorites.TspRepository
import com.quavatra.biz.api.msc.model.Tsp

/**
 * The provider [tspId] from [tspProvider]'s cache (TspRepository.loadFromCache), for the callers
 * that pass the repository as an argument.
 */
suspend fun loadFromCache(tspProvider: TspRepository, tspId: String?): Tsp? = tspProvider.loadFromCache(tspId)
