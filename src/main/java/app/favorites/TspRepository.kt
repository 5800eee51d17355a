package app.favorites

import android.os.LocaleList
import app.auth3.AuthGateway
import app.auth3.invoke
import app.errors.ErrorHandler
import app.msc.service.TspService
import app.store3.DataSource
import app.store3.GroupedStoreKey
import app.store3.StoreEntityCache
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.biz.api.msc.model.LocationGroup
import com.quavatra.biz.api.msc.model.Tsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the TSP store and a side map of location groups, which is filled each time a TSP list is
 * fetched.
 */
class TspRepository(
    val infoApi: TspService,
    val tokenProvider: AuthGateway,
    val errorHandler: ErrorHandler,
    fluidGoDatabase: FluidGoDatabase
) {
    val tspStore = StoreEntityCache(
        name = "tsps",
        entityType = Tsp::class.java,
        toEntry = { TspToKeyMapper(it as Tsp) },
        db = fluidGoDatabase,
        fetchEntity = { fetchTsps(it, true) },
        fetchByKey = { getTspById(it, true) },
        fetchFreshPolicyThrottle = errorHandler::performErrorHandling
    )

    /** The TSP store (its single-TSP reads: BuildConnectionStateCoroutine). */
    val store: StoreEntityCache get() = tspStore

    /**
     * Cache of location group id -> group, populated from TSP data.
     */
    private val locationGroupCache = ConcurrentHashMap<String, LocationGroup>()


    /**
     * Always calls the API with the device's locale list as language tags. Each result also
     * refreshes the location group map.
     */
    suspend fun fetchTspList(checkTspMappings: Boolean): List<Tsp> {
        val token = tokenProvider()
        return infoApi.getTsps(
            LocaleList.getDefault().toLanguageTags(),
            null,
            false,
            checkTspMappings,
            token
        ).also {
            // Lets getLocationGroup answer from memory later without fetching again.
            cacheLocationGroups(it)
        }
    }

    // The store key is not needed: the whole list is always loaded.
    private suspend fun fetchTsps(storeKey: GroupedStoreKey, checkTspMappings: Boolean): List<Tsp> {
        return fetchTspList(checkTspMappings)
    }

    private suspend fun getTspById(tspId: String, checkTspMappings: Boolean): Tsp? {
        // GET tsps/{id}; a failed call goes to the error handler and gives null.
        return errorHandler.callSafely(null) { FetchTspCoroutine(this, tspId, checkTspMappings)() }
    }

    /**
     * Checks the in-memory map first, then the store's TSP (fetched when it isn't cached). Returns
     * null for a null group id, for a null tspId on a cache miss, or when the TSP has no such
     * group.
     */
    suspend fun getLocationGroup(locationGroupId: String?, tspId: String?): LocationGroup? {
        if (locationGroupId == null) return null
        locationGroupCache[locationGroupId]?.let { return it }
        if (tspId !=null) {
            tspStore.fetchSingle(GroupedStoreKey(null, tspId), DataSource.Cache)?.let {
                cacheLocationGroups(listOf(it as Tsp))
                return locationGroupCache[locationGroupId]
            }
        }
        return null
    }

    suspend fun getVisibleTsps(dataSource: DataSource): List<Tsp> {
        return (tspStore.read(GroupedStoreKey(null, null), dataSource) as List<Tsp>?).orEmpty().filter { it.visible }
    }

    /** The TSP [tspId] from the cache, fetched when it isn't cached; null for a null id or an unknown TSP. */
    suspend fun loadFromCache(tspId: String?): Tsp? =
        tspId?.let { tspStore.fetchSingle(GroupedStoreKey(id = it), DataSource.Cache) as Tsp? }

    fun observeTsps(): Flow<List<Tsp>> {
        // Null entries are dropped before filtering, so only visible, non-null TSPs reach
        // observers.
        return tspStore.stream(GroupedStoreKey(null, null))
            .mapNotNull { it.dataOrNull() as List<Tsp?>? }
            .map { tsps -> tsps.filterNotNull() }
            .map { tsps -> tsps.filter { it.visible } }
    }

    /**
     * A group id seen again overwrites the earlier entry; the last one wins.
     */
    internal fun cacheLocationGroups(tsps: List<Tsp>) {
        tsps.forEach { tsp ->
            tsp.locationGroups.forEach { lg ->
                locationGroupCache[lg.id] = lg
            }
        }
    }
}
