package tspcache

import app.favorites.TspRepository
import com.quavatra.biz.api.msc.model.Tsp

/** The provider [tspId] of [tspProvider] from its cache (TspRepository.loadFromCache), under the ticket screen's name. */
suspend fun loadFromCache(tspProvider: TspRepository, tspId: String?): Tsp? = tspProvider.loadFromCache(tspId)
