/*
 * Stores, per SearchType, a set of Tsp ids in shared preferences and uses it to decide which Tsps
 * are enabled and to build SettingItem toggles. getBlocklist and saveBlocklist map each type to a
 * preference key, and getEnabledTspIds and buildItems read that set as a blocklist or an allowlist
 * according to type.listMode(). Each toggle's callback re-reads the stored set and writes it back,
 * so rows share state only through the preferences. A separate allowlist backs booking detail
 * zones, and events carries visibility changes to collectors.
 */
package app.favorites

import app.billing.result.SearchType
import app.billing.result.TspListMode
import app.billing.result.VisibilityEvent
import app.cache.IconCache
import app.model.menu.MapItemType
import app.model.menu.SettingItem
import app.prefs.SharedPrefs
import app.settings.listMode
import app.store3.DataSource
import app.strings.ResourceStrings
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.isMapTrafficLayerConfigured
import com.quavatra.biz.api.msc.model.Tsp
import kotlinx.coroutines.flow.MutableSharedFlow

class TspAreaRepository(
    private val sharedPrefs: SharedPrefs,
    private val tspProvider: TspProvider,
    private val bitmaps: IconCache,
) {
    /**
     * Default MutableSharedFlow settings mean no replay and no buffer: emit suspends until every
     * subscriber takes the value, and the value is dropped when none is subscribed.
     */
    val events: MutableSharedFlow<VisibilityEvent> =
        MutableSharedFlow()

    // For the operating-area types the stored set is an allowlist.
    fun getBlocklist(type: SearchType): List<String> =
        (when (type) {
            // A missing key yields the empty default, and the trailing elvis also maps a null set
            // to empty, so callers always get a list.
            SearchType.NEARBY_SEARCH_PINS -> sharedPrefs.prefs.getStringSet(
                "tsp_blocklist_nearby_search",
                emptySet()
            )

            SearchType.ROUTE_SEARCH -> sharedPrefs.prefs.getStringSet(
                "tsp_blocklist_route_search",
                emptySet()
            )

            SearchType.NEARBY_TSP_OPERATING_AREA -> sharedPrefs.prefs.getStringSet(
                "tsp_area_allowlist_nearby_search",
                emptySet()
            )

            // Shares its key with NEARBY_SEARCH_PINS, so both types see and change the same stored
            // set.
            SearchType.NEARBY_SITUATIONS -> sharedPrefs.prefs.getStringSet(
                "tsp_blocklist_nearby_search",
                emptySet()
            )

            SearchType.TMP_TRIP_DETAIL_PINS -> sharedPrefs.prefs.getStringSet(
                "tmp_trip_detail_blocked_tsp_pins",
                emptySet()
            )

            SearchType.TMP_TRIP_DETAIL_OPERATING_AREA -> sharedPrefs.prefs.getStringSet(
                "tmp_trip_detail_allowed_tsp_areas",
                emptySet()
            )
        } ?: emptySet()).toList()

    /**
     * Kept under its own key, apart from every getBlocklist key; loadItem reads it and rewrites
     * it.
     */
    fun getBookingDetailAllowlist(): List<String> =
        (sharedPrefs.prefs.getStringSet(
            "tsp_area_allowlist_booking_detail",
            emptySet()
        ) ?: emptySet()).toList()

    /**
     * Example: with stored set {a} and cached visible Tsps a and b, only b passes in BLOCKLIST
     * mode and only a passes in ALLOWLIST mode, before the capability filter runs.
     */
    suspend fun getEnabledTspIds(type: SearchType): List<String> {
        val blocklist = getBlocklist(type).toSet()
        val result =
            tspProvider.getVisibleTsps(DataSource.Cache).filter {
                when (type.listMode()) {
                    TspListMode.BLOCKLIST -> it.id !in blocklist
                    TspListMode.ALLOWLIST -> it.id in blocklist
                }
            }.filter {
                when (type) {
                    SearchType.NEARBY_SEARCH_PINS,
                    SearchType.TMP_TRIP_DETAIL_PINS -> it.supportsLocations

                    // A null supportsSituations counts as unsupported.
                    SearchType.NEARBY_SITUATIONS -> it.supportsSituations ?: false
                    SearchType.ROUTE_SEARCH -> it.supportsRouting
                    SearchType.NEARBY_TSP_OPERATING_AREA,
                    SearchType.TMP_TRIP_DETAIL_OPERATING_AREA -> it.operatingArea != null
                }
            }.map {
                it.id
            }
        return result
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * getBlocklist call right after this sees the new set.
     */
    fun saveBlocklist(
        settingType: SearchType,
        set: Set<String>,
    ) {
        when (settingType) {
            SearchType.NEARBY_SEARCH_PINS -> sharedPrefs.prefs.edit()
                .putStringSet("tsp_blocklist_nearby_search", set).apply()

            SearchType.TMP_TRIP_DETAIL_PINS -> sharedPrefs.prefs.edit()
                .putStringSet("tmp_trip_detail_blocked_tsp_pins", set).apply()

            SearchType.NEARBY_TSP_OPERATING_AREA -> sharedPrefs.prefs.edit()
                .putStringSet("tsp_area_allowlist_nearby_search", set).apply()

            SearchType.NEARBY_SITUATIONS -> sharedPrefs.prefs.edit()
                .putStringSet("tsp_blocklist_nearby_search", set).apply()

            SearchType.ROUTE_SEARCH -> sharedPrefs.prefs.edit()
                .putStringSet("tsp_blocklist_route_search", set).apply()

            SearchType.TMP_TRIP_DETAIL_OPERATING_AREA -> sharedPrefs.prefs.edit()
                .putStringSet("tmp_trip_detail_allowed_tsp_areas", set).apply()
        }
    }

    /**
     * Builds a ZONE row for the booking detail allowlist: the switch is on while tsp.id is listed,
     * and toggling adds or removes the id. Adding an id twice does no harm because the list
     * becomes a set again before saving.
     */
    suspend fun loadItem(tsp: Tsp): SettingItem = SettingItem(
        settingType = MapItemType.ZONE,
        tspId = tsp.id,
        settingLabel = tsp.title,
        isSettingEnabled = tsp.id in getBookingDetailAllowlist(),
        icon = bitmaps.loadIcon(tsp.id),
        isVisible = tsp.visible,
        onSettingChangedAction = { settingsChanged: Boolean ->
            val allowlist = getBookingDetailAllowlist().toMutableList()
            if (settingsChanged) allowlist += tsp.id else allowlist -= tsp.id
            sharedPrefs.prefs.edit()
                .putStringSet("tsp_area_allowlist_booking_detail", allowlist.toSet()).apply()
        },
    )

    /**
     * Filters by the weather flag and by capability, then maps each Tsp to a row. Unlike
     * getEnabledTspIds, the pin and situation types accept Tsps that support either situations or
     * locations.
     */
    suspend fun buildItems(
        tsps: List<Tsp>,
        type: SearchType,
        excludeWeather: Boolean,
    ): List<SettingItem> {
        // This snapshot sets only the initial switch states; each callback re-reads the stored
        // set, so toggling several rows keeps the earlier changes. Toggle trace: in BLOCKLIST
        // mode, switching a row on removes its id and switching it off adds it; in ALLOWLIST mode,
        // switching on adds the id and switching off removes it.
        val blocklist = getBlocklist(type).toSet()
        return tsps
            .filter {
                // With excludeWeather true, the Tsp whose id is "weather" is dropped; otherwise
                // every Tsp passes this filter.
                !excludeWeather || it.id != "weather"
            }.filter {
                when (type) {
                    SearchType.NEARBY_SEARCH_PINS,
                    SearchType.NEARBY_SITUATIONS,
                    SearchType.TMP_TRIP_DETAIL_PINS -> it.supportsSituations == true || it.supportsLocations

                    SearchType.NEARBY_TSP_OPERATING_AREA,
                    SearchType.TMP_TRIP_DETAIL_OPERATING_AREA -> it.operatingArea != null

                    SearchType.ROUTE_SEARCH -> it.supportsRouting
                }
            }
            .map { tsp ->
                SettingItem(
                    settingType = when (type) {
                        // NEARBY_SITUATIONS and ROUTE_SEARCH fall through to OTHER.
                        SearchType.NEARBY_SEARCH_PINS,
                        SearchType.TMP_TRIP_DETAIL_PINS 
                        -> MapItemType.PIN
                        SearchType.NEARBY_TSP_OPERATING_AREA,
                        SearchType.TMP_TRIP_DETAIL_OPERATING_AREA -> MapItemType.ZONE
                        else -> MapItemType.OTHER
                    },
                    tspId = tsp.id, settingLabel = tsp.title,
                    isSettingEnabled = when (type.listMode()) {
                        // The switch shows whether the Tsp is enabled, not whether its id is
                        // stored: a listed id means off in BLOCKLIST mode and on in ALLOWLIST
                        // mode.
                        TspListMode.BLOCKLIST -> tsp.id !in blocklist
                        TspListMode.ALLOWLIST -> tsp.id in blocklist
                    },
                    icon = bitmaps.loadIcon(tsp.id), isVisible = tsp.visible,
                    onSettingChangedAction = { settingsChanged: Boolean ->
                        val updatedList = getBlocklist(type).toMutableList()
                        if (settingsChanged == (type.listMode() == TspListMode.BLOCKLIST)) updatedList -= tsp.id else updatedList += tsp.id
                        saveBlocklist(type, updatedList.toSet())
                    },
                )
            }
    }

    /**
     * The map's traffic-layer switch for the map options list: null when the flavour has no traffic layer; on while
     * "map_traffic_layer_enabled" is set (the key the nearby map reads), and switching it stores that key.
     */
    fun mapTrafficLayerOption(): SettingItem? {
        if (!isMapTrafficLayerConfigured) return null
        // Uses iconResource rather than an IconCache bitmap, because no Tsp id is involved.
        return SettingItem(
            settingType = MapItemType.MAP_OPTION,
            settingLabel = ResourceStrings.context.getString(R.string.map_traffic),
            isSettingEnabled = sharedPrefs.prefs.getBoolean("map_traffic_layer_enabled", false),
            iconResource = R.drawable.traffic,
            onSettingChangedAction = { enabled: Boolean ->
                sharedPrefs.prefs.edit().putBoolean("map_traffic_layer_enabled", enabled).apply()
            },
        )
    }
}
