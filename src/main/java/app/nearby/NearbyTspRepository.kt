package app.nearby

import app.billing.result.SearchType
import app.cache.IconCache
import app.favorites.TspAreaRepository
import app.favorites.TspRepository
import app.map3.SettingItem
import app.prefs.SharedPrefs
import app.store3.DataSource
import com.quavatra.biz.api.msc.model.Tsp

/**
 * Which mobility providers (TSPs) the nearby map, its options sheet, the route search and the trip
 * detail map show (DI 66): the cached visible providers, filtered by what each search type needs
 * and by the user's block/allow lists ([tspFilter], stored in the shared preferences).
 */
class NearbyTspRepository(
    val appSharedPreferences: SharedPrefs,
    private val tspProvider: TspRepository,
    private val iconCache: IconCache,
    val tspFilter: TspAreaRepository,
) {
    /** The trip detail map's pin blocklist; the trip detail screen resets it whenever it opens. */
    var tmpTripDetailBlockedTspPins: Set<String>
        get() = tspFilter.getBlocklist(SearchType.TMP_TRIP_DETAIL_PINS).toSet()
        set(value) = tspFilter.saveBlocklist(SearchType.TMP_TRIP_DETAIL_PINS, value)

    /** The trip detail map's operating-area allowlist; reset like [tmpTripDetailBlockedTspPins]. */
    var tmpTripDetailAllowedTspAreas: Set<String>
        get() = tspFilter.getBlocklist(SearchType.TMP_TRIP_DETAIL_OPERATING_AREA).toSet()
        set(value) = tspFilter.saveBlocklist(SearchType.TMP_TRIP_DETAIL_OPERATING_AREA, value)

    /** The ids of the providers the user lets [type] show, in provider order. */
    suspend fun getVisibleTspIds(type: SearchType): List<String> = tspFilter.getEnabledTspIds(type)

    /** The visible providers that have an operating area. */
    suspend fun getTspsWithOperatingArea(): List<Tsp> =
        tspProvider.getVisibleTsps(DataSource.Cache).filter { it.operatingArea != null }

    /** The visible providers that offer locations (stations, vehicles, stops). */
    suspend fun getTspsSupportingLocations(): List<Tsp> =
        tspProvider.getVisibleTsps(DataSource.Cache).filter { it.supportsLocations }

    /** The visible providers that report situations (disruptions). */
    suspend fun getTspsSupportingSituations(): List<Tsp> =
        tspProvider.getVisibleTsps(DataSource.Cache).filter { it.supportsSituations == true }

    /**
     * The option rows of [type] for the map options sheet (its LoadMapOptionsTask): one per provider that can show
     * something for it, switched on when the user's lists let it show, each carrying [type] as its setting type (the
     * list that ToggleMapOptionTask updates when the row is switched).
     */
    suspend fun loadTspPins(type: SearchType): List<SettingItem> =
        tspFilter.buildItems(tspProvider.getVisibleTsps(DataSource.Cache), type, false).map {
            SettingItem(
                uiSettingType = it.settingType,
                tspId = it.tspId,
                label = it.settingLabel,
                enabled = it.isSettingEnabled,
                icon = it.icon,
                iconResource = it.iconResource,
                settingType = type,
            )
        }

    /** The providers whose operating area the nearby map draws: those with an area the user did not switch off. */
    suspend fun loadOperatingAreaOverlays(): List<Tsp> {
        val enabled = getVisibleTspIds(SearchType.NEARBY_TSP_OPERATING_AREA).toSet()
        return getTspsWithOperatingArea().filter { it.id in enabled }
    }
}
